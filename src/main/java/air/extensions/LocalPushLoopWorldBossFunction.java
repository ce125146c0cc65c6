package air.extensions;

import air.nativepush.Alarm;
import air.nativepush.Alarms;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * 
 * 从20级开始触发本地通知世界BOSS通用方法
 */

public class LocalPushLoopWorldBossFunction implements FREFunction {

	/**
	 * Overwritten with the most recent context on every call to any instance, since the field is
	 * static.
	 */
	public static FREContext fContext;

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {

		Log.e("alliance", "call");
		fContext = context;
		int hour = -1;
		int minute = -1;

		String mes = "";
		String label = "";
		// An unreadable level stays -1, which matches neither branch, so the call is a no-op.
		int level = -1;

		try {

			label = parame[0].getAsString();
			mes = parame[1].getAsString();
			hour = parame[2].getAsInt();
			minute = parame[3].getAsInt();
			level = parame[4].getAsInt();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (FRETypeMismatchException e1) {
			e1.printStackTrace();
		} catch (FREInvalidObjectException e1) {
			e1.printStackTrace();
		} catch (FREWrongThreadException e1) {
			e1.printStackTrace();
		}

		Log.e("alliance", "call" + hour);
		if (label.equals("世界BOSS-男爵即将刷新")) {
			// Worked cases: level 25 schedules the alarm, level 12 removes an existing one, and
			// level 0 or -1 leaves everything unchanged.
			if (level >= 20) {
				// This check uses only the time, so another label already scheduled at the same
				// hour and minute blocks the add.
				if (!Alarms.isExistNotification(context.getActivity()
						.getContentResolver(), hour, minute)) {

					Log.e("alliance", "!" + label);

					Alarm.DaysOfWeek mDaysOfWeek = new Alarm.DaysOfWeek(0);
					mDaysOfWeek.set(0, true);
					mDaysOfWeek.set(1, true);
					mDaysOfWeek.set(2, true);
					mDaysOfWeek.set(3, true);
					mDaysOfWeek.set(4, true);
					mDaysOfWeek.set(5, true);
					mDaysOfWeek.set(6, true);
					Alarm alarm = new Alarm();
					alarm.id = -1;
					alarm.enabled = true;
					alarm.hour = hour;
					alarm.minutes = minute;
					alarm.daysOfWeek = mDaysOfWeek;
					alarm.vibrate = false;
					alarm.label = label;
					alarm.mes = mes;
					alarm.alert = null;
					Alarms.addAlarm(context.getActivity(), alarm);
				}
			} else if (level > 0) {
				// 移除通知
				if (Alarms.isExistNotification(context.getActivity()
						.getContentResolver(), label, hour, minute)) {

					Log.e("alliance", hour + "levelexist");
					Alarms.deleteAlarmByLabel(context.getActivity(), label);
					Alarms.setNextAlert(context.getActivity());
				}

			}
		}

		return null;
	}

}

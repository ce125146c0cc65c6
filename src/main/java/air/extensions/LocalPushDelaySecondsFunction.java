/*
 * Schedules or manages a one-shot local notification a given number of seconds from now. The
 * arguments are label, message and seconds. For one fixed label, negative seconds act as commands,
 * each followed by Alarms.setNextAlert: -1 deletes that label's alarms, -2 disables them and -3
 * enables them. Every other combination creates a new alarm at now + seconds through
 * Alarms.addAlarm2. The fixed label's existing alarms are deleted before the new one is added.
 */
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
 * 延迟N秒触发本地通知
 */

public class LocalPushDelaySecondsFunction implements FREFunction {

	/**
	 * Overwritten with the most recent context on every call to any instance, since the field is
	 * static.
	 */
	public static FREContext fContext;

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {

		Log.e("alliance", "callm");
		fContext = context;
		// -1 is also what remains when reading the arguments fails, so an unreadable seconds value
		// combined with the fixed label takes the delete path.
		int seconds = -1;

		String mes = "";
		String label = "";

		try {

			label = parame[0].getAsString();
			mes = parame[1].getAsString();
			seconds = parame[2].getAsInt();

		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (FRETypeMismatchException e1) {
			e1.printStackTrace();
		} catch (FREInvalidObjectException e1) {
			e1.printStackTrace();
		} catch (FREWrongThreadException e1) {
			e1.printStackTrace();
		}

		Log.e("alliance", "call" + seconds);
		Log.e("alliance", "!");

		// The command codes apply only to the fixed label. For any other label, -1, -2 or -3 fall
		// to the else branch and are used as ordinary second counts.
		if (label.equals("体力已回满！") && seconds == -1) {// 删除

			Alarms.deleteAlarmByLabel(context.getActivity(), label);

			Alarms.setNextAlert(context.getActivity());
		} else if (label.equals("体力已回满！") && seconds == -2) {// 停止
			// The false and true flags in these two branches switch the stored alarms off and on
			// without removing them.
			Alarms.updateAlarmByLabel(context.getActivity(), label, false);

			Alarms.setNextAlert(context.getActivity());
		} else if (label.equals("体力已回满！") && seconds == -3) {// 开启
			Alarms.updateAlarmByLabel(context.getActivity(), label, true);

			Alarms.setNextAlert(context.getActivity());
		} else {

			// Deleting before adding leaves at most one freshly scheduled alarm per call for this
			// label.
			if (label.equals("体力已回满！")) {

				Alarms.deleteAlarmByLabel(context.getActivity(), label);
			}

			Alarm.DaysOfWeek mDaysOfWeek = new Alarm.DaysOfWeek(0);

			Alarm alarm = new Alarm();
			alarm.id = -1;
			alarm.enabled = true;
			alarm.hour = 0;
			alarm.minutes = 0;

			// 1000L makes the product a long. For example, seconds = 90 gives now + 90000 ms,
			// while hour and minutes stay 0.
			alarm.time = System.currentTimeMillis() + seconds * 1000L;

			alarm.daysOfWeek = mDaysOfWeek;
			alarm.vibrate = false;
			alarm.label = label;
			alarm.mes = mes;
			alarm.alert = null;
			Alarms.addAlarm2(context.getActivity(), alarm);
		}

		return null;
	}

}

/*
 * Creates a repeating local notification at a given hour and minute. The arguments are label,
 * message, hour and minute. Alarms.isExistNotification is asked first whether any alarm already
 * exists at that hour and minute. Only if none does is a new alarm with all seven day indices set
 * stored through Alarms.addAlarm. Repeated calls for the same time therefore add nothing.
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
 * 循环触发通知
 */
public class LocalPushLoopFunction implements FREFunction {

	/**
	 * Overwritten with the most recent context on every call to any instance, since the field is
	 * static.
	 */
	public static FREContext fContext;

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {

		Log.e("alliance", "call");
		fContext = context;
		// These -1 defaults remain if an argument read fails, and they are then passed unchanged
		// into the existence check and the alarm.
		int hour = -1;
		int minute = -1;

		String mes = "";
		String label = "";

		try {

			label = parame[0].getAsString();
			mes = parame[1].getAsString();
			hour = parame[2].getAsInt();
			minute = parame[3].getAsInt();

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
		// The duplicate check uses only hour and minute, so a different label at an already used
		// time is not added.
		if (!Alarms.isExistNotification(context.getActivity()
				.getContentResolver(), hour, minute)) {

			Log.e("alliance", "!");

			Alarm.DaysOfWeek mDaysOfWeek = new Alarm.DaysOfWeek(0);
			// Indices 0 through 6 are all switched on. In contrast, the one-shot functions leave
			// DaysOfWeek at 0.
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

		return null;
	}

}

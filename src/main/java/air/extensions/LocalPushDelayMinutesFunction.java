/*
 * Schedules a one-shot local notification a given number of minutes from now. The arguments are
 * label, message and minutes. For one fixed label, the stored alarms with that label are deleted
 * first, so a new call replaces the earlier one instead of adding another. The alarm is stored
 * through Alarms.addAlarm2 with an absolute trigger time. When minutes is -1, whether passed or
 * left over from a failed read, nothing is added and only Alarms.setNextAlert runs.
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
 * 延迟N分钟触发本地通知
 */
public class LocalPushDelayMinutesFunction implements FREFunction {

	/**
	 * Overwritten with the most recent context on every call to any instance, since the field is
	 * static.
	 */
	public static FREContext fContext;

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {

		Log.e("alliance", "callm");
		fContext = context;
		// -1 is the "no delay given" marker: it survives any exception in the argument reads below
		// and sends the call to the setNextAlert branch.
		int minute = -1;

		String mes = "";
		String label = "";

		try {

			label = parame[0].getAsString();
			mes = parame[1].getAsString();
			minute = parame[2].getAsInt();

		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (FRETypeMismatchException e1) {
			e1.printStackTrace();
		} catch (FREInvalidObjectException e1) {
			e1.printStackTrace();
		} catch (FREWrongThreadException e1) {
			e1.printStackTrace();
		}

		Log.e("alliance", "call" + minute);
		Log.e("alliance", "!");

		// The deletion runs before the -1 check, so passing this label with -1 removes its alarm
		// without scheduling a new one.
		if (label.equals("体力已回满！")) {

			Alarms.deleteAlarmByLabel(context.getActivity(), label);
		}

		if (minute == -1) {

			Alarms.setNextAlert(context.getActivity());
		} else {
			Alarm.DaysOfWeek mDaysOfWeek = new Alarm.DaysOfWeek(0);

			Alarm alarm = new Alarm();
			alarm.id = -1;
			alarm.enabled = true;
			alarm.hour = 0;
			alarm.minutes = 0;

			// The trigger time is absolute milliseconds, and hour and minutes stay 0. For example,
			// minute = 5 gives now + 300000 ms.
			alarm.time = System.currentTimeMillis() + minute * 60 * 1000L;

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

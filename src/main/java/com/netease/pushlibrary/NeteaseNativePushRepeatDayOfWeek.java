/*
 * Native function that schedules a weekly alarm on one weekday: it reads id, title, message,
 * callback, hour, minute and a day index, turns the index into a single bit, and then creates the
 * alarm, sets its time, sets its repeat and starts it.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.pushclient.NativePushManager;

public class NeteaseNativePushRepeatDayOfWeek implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		String id = "";
		String title = "";
		String msg = "";
		String callback = "";
		int hour = -1;
		int min = -1;
		int dayOfWeek = -1;
		int type = -1;

		try {
			id = args[0].getAsString();
			title = args[1].getAsString();
			msg = args[2].getAsString();
			callback = args[3].getAsString();

			hour = args[4].getAsInt();
			min = args[5].getAsInt();
			type = args[6].getAsInt();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		// map the day index (1-7) to its bit in the week mask
		switch (type) {
		// Each case sets bit (type - 1), so type 3 gives 1 << 2 = 4; any other value, or a failed
		// read, leaves dayOfWeek at -1.
		case 1:
			dayOfWeek = 1;
			break;
		case 2:
			dayOfWeek = 2;
			break;
		case 3:
			dayOfWeek = 4;
			break;
		case 4:
			dayOfWeek = 8;
			break;
		case 5:
			dayOfWeek = 16;
			break;
		case 6:
			dayOfWeek = 32;
			break;
		case 7:
			dayOfWeek = 64;
			break;
		default:
			break;
		}
		// The chain stops at the first call that returns false, so startAlarm runs only after all
		// three setup steps succeed.
		if (NativePushManager.newAlarm(id, title, msg, callback)) {
			if (NativePushManager.setAlarmTime(id, hour, min)) {
				if (NativePushManager.setWeekRepeat(id, dayOfWeek)) {
					NativePushManager.startAlarm(id);
				}
			}
		}
		
		return null;
	}

}

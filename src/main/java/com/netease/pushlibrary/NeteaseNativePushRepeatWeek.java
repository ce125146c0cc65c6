/*
 * Native function that schedules an alarm repeating every day at a fixed hour and minute: it reads
 * id, title, message, callback, hour and minute, then creates the alarm, sets its time, sets its
 * week repeat and starts it.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.pushclient.NativePushManager;

public class NeteaseNativePushRepeatWeek implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String id = "";
		String title = "";
		String msg = "";
		String callback = "";
		int hour = -1;
		int min = -1;
		try {
			id = args[0].getAsString();
			title = args[1].getAsString();
			msg = args[2].getAsString();
			callback = args[3].getAsString();
			hour = args[4].getAsInt();
			min = args[5].getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		// repeat on every day of the week (all seven day bits set)
		if (NativePushManager.newAlarm(id, title, msg, callback)) {
			if (NativePushManager.setAlarmTime(id, hour, min)) {
				// 127 is 1 + 2 + 4 + 8 + 16 + 32 + 64, the OR of the seven single-day bits that
				// the day-of-week function sets one at a time.
				if (NativePushManager.setWeekRepeat(id, 127)) {
					NativePushManager.startAlarm(id);
				}
			}
		}
		
		return null;
	}

}

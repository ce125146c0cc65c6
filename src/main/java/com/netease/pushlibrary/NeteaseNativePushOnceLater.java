/*
 * Native function that schedules a one-off local alarm: it reads id, title, message, callback and
 * a time value from the arguments, then creates the alarm, sets its time and starts it.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.pushclient.NativePushManager;

public class NeteaseNativePushOnceLater implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		String id = "";
		String title = "";
		String msg = "";
		String callback = "";
		int time = 0;
		try {
			id = args[0].getAsString();
			title = args[1].getAsString();
			msg = args[2].getAsString();
			callback = args[3].getAsString();

			time = args[4].getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		// Each step runs only if the previous one returned true, so the alarm starts only after it
		// was created and given its time; any value not read above keeps its default ("" or 0) and
		// is still passed on.
		if (NativePushManager.newAlarm(id, title, msg, callback)) {
			if (NativePushManager.setOnceLater(id, time)) {
				NativePushManager.startAlarm(id);
			}
		}

		return null;
	}

}

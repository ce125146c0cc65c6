/*
 * Passes an AIR call through to NativePushManager.startAlarm, using the first argument, read as a
 * string, as the alarm id.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.pushclient.NativePushManager;

public class NeteaseNativePushStartOne implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		// Falls back to the empty id when the argument cannot be read, and startAlarm is still
		// called with that empty id.
		String id = "";
		try {
			id = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		NativePushManager.startAlarm(id);

		return null;
	}

}

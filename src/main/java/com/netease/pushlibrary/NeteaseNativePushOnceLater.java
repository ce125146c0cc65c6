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
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		String id = "";
		String title = "";
		String msg = "";
		String callback = "";
		int time = 0;
		try {
			id = arg1[0].getAsString();
			title = arg1[1].getAsString();
			msg = arg1[2].getAsString();
			callback = arg1[3].getAsString();

			time = arg1[4].getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		if (NativePushManager.newAlarm(id, title, msg, callback)) {
			if (NativePushManager.setOnceLater(id, time)) {
				NativePushManager.startAlarm(id);
			}
		}

		return null;
	}

}

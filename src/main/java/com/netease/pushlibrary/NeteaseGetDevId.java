/*
 * Native function that returns PushManager's device id to ActionScript as a string object.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.pushclient.PushManager;

public class NeteaseGetDevId implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		FREObject fo = null;
		String resultStr = PushManager.getDevId();
		try {
			fo = FREObject.newObject(resultStr);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Stays null if wrapping fails on the wrong thread, so the caller then receives null.
		return fo;
	}

}

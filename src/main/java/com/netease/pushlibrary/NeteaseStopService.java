/*
 * Native function that asks PushManager to stop the push service and returns null to ActionScript.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.pushclient.PushManager;

public class NeteaseStopService implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		PushManager.stopService();
		return null;
	}

}

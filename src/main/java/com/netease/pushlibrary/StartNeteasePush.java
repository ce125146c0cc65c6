/*
 * Initializes PushManager with the AIR context's activity, then starts its service in that order,
 * and returns nothing to AIR.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.pushclient.PushManager;

public class StartNeteasePush implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		PushManager.init(context.getActivity());
		PushManager.startService();
		return null;
	}

}

package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.pushclient.PushManager;

public class StartNeteasePush implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		PushManager.init(arg0.getActivity());
		PushManager.startService();
		return null;
	}

}

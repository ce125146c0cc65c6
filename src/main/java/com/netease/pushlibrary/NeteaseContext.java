/*
 * Native extension context that exposes the push functions to the AIR runtime: getFunctions maps
 * each name the ActionScript side passes to its call onto the FREFunction that runs it.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class NeteaseContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a new map with new function objects; a key must match the ActionScript
		// name exactly, and a later put with the same key would replace the earlier entry.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("startNeteasePush", new StartNeteasePush());
		functionMap.put("neteaseGetDevId", new NeteaseGetDevId());
		functionMap.put("neteaseNativePushOnceLater", new NeteaseNativePushOnceLater());
		functionMap.put("neteaseNativePushRepeatDayOfWeek", new NeteaseNativePushRepeatDayOfWeek());
		functionMap.put("neteaseNativePushRepeatWeek", new NeteaseNativePushRepeatWeek());
		functionMap.put("neteaseSubscriber",new NeteaseSubscriber());
		functionMap.put("neteaseUnSubscriber",new NeteaseUnSubscriber());
		functionMap.put("neteaseNativePushStopOne",new NeteaseNativePushStopOne());
		functionMap.put("neteaseNativePushStartOne",new NeteaseNativePushStartOne());
		functionMap.put("neteaseStopService",new NeteaseStopService());
		functionMap.put("logFrefunction", new LogFrefunction());
		return functionMap;
	}

	@Override
	public void dispose() {

	}

}

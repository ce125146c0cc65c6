/*
 * Passes an AIR call through to PushManager.subscribe, using the first argument, read as a string,
 * as the topic.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.pushclient.PushManager;

public class NeteaseSubscriber implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		// Falls back to the empty topic when the argument cannot be read, and subscribe is still
		// called with that topic.
		String topic = "";
		try {
			topic = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		PushManager.subscribe(topic);

		return null;
	}

}

/*
 * Extension entry point; createContext ignores the requested type and returns a new NeteaseContext
 * on each call.
 */
package com.netease.pushlibrary;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NeteaseExtension implements FREExtension {

	@Override
	public void initialize() {

	}

	@Override
	public FREContext createContext(String type) {
		return new NeteaseContext();
	}

	@Override
	public void dispose() {

	}

}

// Stand-in for the Adobe AIR runtime (not available here): an extension context, bound to the AIR app's activity.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {
	/** The log tag under which status events reach the ActionScript side (and the example and tests). */
	public static final String STATUS_EVENT_TAG = "FREStatusEvent";

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void dispatchStatusEventAsync(String code, String level) {
		Log.i(STATUS_EVENT_TAG, code + " " + level);
	}
}

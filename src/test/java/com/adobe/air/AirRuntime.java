package com.adobe.air;

import android.content.pm.Signature;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Does AIR's part for the tests and the example: starts the AIR activity, calls extension functions by name. */
public final class AirRuntime {
	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private AirRuntime() {
	}

	/** Starts the AIR activity; the app's package is signed with one fixed certificate, as installing it would. */
	public static AppEntry start() {
		AppEntry activity = Robolectric.buildActivity(AppEntry.class).setup().get();
		Shadows.shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature("308201a1a003020102") };
		return activity;
	}

	public static FREContext context(FREExtension extension) {
		// The extension must be initialised before its context is created.
		extension.initialize();
		return extension.createContext("");
	}

	/** Calls the named function with args made from Strings, Integers, Doubles and Booleans, then runs the main looper. */
	public static FREObject call(FREContext context, String function, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			// Any type other than these three is cast to String, so other types throw
			// ClassCastException.
			objects[i] = a instanceof Integer ? FREObject.newObject((Integer) a)
					: a instanceof Double ? FREObject.newObject((Double) a)
					: a instanceof Boolean ? FREObject.newObject((Boolean) a)
					: FREObject.newObject((String) a);
		}
		// An unknown function name yields null from the map and a NullPointerException here.
		FREObject result = context.getFunctions().get(function).call(context, objects);
		// Idling runs work the function posted to the main thread before the caller asserts.
		ShadowLooper.idleMainLooper();
		return result;
	}

	/** The status events dispatched so far, each "code level". */
	public static List<String> events() {
		List<String> events = new ArrayList<String>();
		// Status events are read back from the log under the runtime's status event tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FREContext.STATUS_EVENT_TAG)) {
			events.add(item.msg);
		}
		return events;
	}
}

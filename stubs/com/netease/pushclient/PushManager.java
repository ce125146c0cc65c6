// Stand-in for NetEase's push client (no registry serves it, and its push server can't be had): the push service,
// reduced to a push id kept on the device, handed to the app's PushClientReceiver, and the topics subscribed.
package com.netease.pushclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
	/** SharedPreferences (file PREFS) keys: the device's push id, and the subscribed topics (a string set). */
	static final String PREFS = "com.netease.pushclient";
	static final String KEY_DEV_ID = "devId";
	static final String KEY_TOPICS = "topics";

	/** The context the client was readied with; NativePushManager uses it too. */
	static Context context;
	private static String devId;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** Runs the service: gives the device its push id (made once, then kept) and sends it to the app as a new id. */
	public static void startService() {
		SharedPreferences prefs = prefs();
		String id = prefs.getString(KEY_DEV_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY_DEV_ID, id).apply();
		}
		devId = id;
		Intent intent = new Intent(PushClientReceiver.ACTION_NEW_DEV_ID);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushClientReceiver.EXTRA_DEV_ID, id);
		context.sendBroadcast(intent);
	}

	/** Stops the service; until it runs again there is no push id. */
	public static void stopService() {
		devId = null;
	}

	/** The push id the running service gave, or null. */
	public static String getDevId() {
		return devId;
	}

	public static void subscribe(String topic) {
		Set<String> topics = new HashSet<String>(prefs().getStringSet(KEY_TOPICS, new HashSet<String>()));
		topics.add(topic);
		prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
	}

	public static void unsubscribe(String topic) {
		Set<String> topics = new HashSet<String>(prefs().getStringSet(KEY_TOPICS, new HashSet<String>()));
		topics.remove(topic);
		prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
	}

	private static SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}

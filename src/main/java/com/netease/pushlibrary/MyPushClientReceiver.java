/*
 * Push receiver that logs each newly issued device id and, before handing a notify message on to
 * the base receiver, appends the current local time and the app's package name to the message
 * text.
 */
package com.netease.pushlibrary;

import android.content.Context;
import android.util.Log;

import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;

import java.util.Date;

public class MyPushClientReceiver extends PushClientReceiver {
	public static final String TAG = "NGPush_" + MyPushClientReceiver.class.getSimpleName();

	@Override
	public void onGetNewDevId(Context context, String devId) {
		Log.d(TAG, "onGetNewDevId");
		Log.e("MyPush", "regId:"+devId);
		
	}

	@Override
	public void onReceiveNotifyMessage(Context context,
			NotifyMessage notifyMessage) {
		Log.d(TAG, "onReceiveNotifyMessage");
		Log.d(TAG, "notifyMessage:" + notifyMessage);
		
		
		// append the current time and the package name to the message
		notifyMessage.mMsg += (new Date()).toLocaleString() + context.getApplicationInfo().packageName;
		// The base receiver gets the message with the suffix already appended, and nothing
		// separates the suffix from the original text.
		super.onReceiveNotifyMessage(context, notifyMessage);
		
	}

}

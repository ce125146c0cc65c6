// Stand-in for NetEase's push client (no registry serves it): the receiver that the push service's broadcasts reach.
package com.netease.pushclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.push.utils.NotifyMessage;

public class PushClientReceiver extends BroadcastReceiver {
	/** The service gave the device a push id; extra {@link #EXTRA_DEV_ID}. */
	static final String ACTION_NEW_DEV_ID = "com.netease.pushclient.action.NEW_DEV_ID";
	/** A push message arrived; extras {@link #EXTRA_TITLE} and {@link #EXTRA_MSG}. */
	static final String ACTION_MESSAGE = "com.netease.pushclient.action.MESSAGE";
	static final String EXTRA_DEV_ID = "devId";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_MSG = "msg";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_NEW_DEV_ID.equals(action)) {
			onGetNewDevId(context, intent.getStringExtra(EXTRA_DEV_ID));
		} else if (ACTION_MESSAGE.equals(action)) {
			NotifyMessage notifyMessage = new NotifyMessage();
			notifyMessage.mTitle = intent.getStringExtra(EXTRA_TITLE);
			notifyMessage.mMsg = intent.getStringExtra(EXTRA_MSG);
			onReceiveNotifyMessage(context, notifyMessage);
		}
	}

	public void onGetNewDevId(Context context, String devId) {
	}

	/** Shows the message as a notification. */
	public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
		Notifier.show(context, (int) System.currentTimeMillis(), notifyMessage.mTitle, notifyMessage.mMsg);
	}
}

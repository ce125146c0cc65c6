// Replacement for NetEase's push client's local notifications (no registry serves it): shows a fired alarm, and
// arms a weekly one again for its next day.
package com.netease.pushclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NativePushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String id = intent.getStringExtra(NativePushManager.EXTRA_ID);
		Notifier.show(context, id.hashCode(), intent.getStringExtra(NativePushManager.EXTRA_TITLE),
				intent.getStringExtra(NativePushManager.EXTRA_MSG));
		int days = intent.getIntExtra(NativePushManager.EXTRA_DAYS, 0);
		if (days != 0) {
			long next = NativePushManager.nextTime(intent.getIntExtra(NativePushManager.EXTRA_HOUR, 0),
					intent.getIntExtra(NativePushManager.EXTRA_MIN, 0), days, System.currentTimeMillis());
			NativePushManager.arm(context, intent, next);
		}
	}
}

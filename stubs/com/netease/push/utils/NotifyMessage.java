// Stand-in for NetEase's push client (no registry serves it): a push message, its title and its text.
package com.netease.push.utils;

public class NotifyMessage {
	public String mTitle;
	public String mMsg;

	@Override
	public String toString() {
		return "title: " + mTitle + ", msg: " + mMsg;
	}
}

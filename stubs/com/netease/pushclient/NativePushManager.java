// Replacement for NetEase's push client's local notifications (no registry serves it): alarms on AlarmManager that
// NativePushReceiver shows as notifications. It uses the context PushManager was readied with.
package com.netease.pushclient;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * An alarm fires once, some seconds after it starts (setOnceLater), or weekly at a time of day (setAlarmTime) on
 * the days of a mask (setWeekRepeat). Bit i of the mask is day i+1, the days counted as java.util.Calendar counts
 * them: day 1 (bit 1) is Sunday (Calendar.SUNDAY == 1), day 2 (bit 2) Monday ... day 7 (bit 64) Saturday; 127 is
 * every day. The armed alarm carries its title, message and schedule in its intent's extras, so it fires and
 * re-arms after the process died.
 */
public class NativePushManager {
	static final String EXTRA_ID = "id";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_MSG = "msg";
	static final String EXTRA_HOUR = "hour";
	static final String EXTRA_MIN = "min";
	static final String EXTRA_DAYS = "days";

	private static class Alarm {
		String title;
		String msg;
		int seconds = -1;
		int hour;
		int min;
		int days;
	}

	private static final Map<String, Alarm> alarms = new HashMap<String, Alarm>();

	/** Makes (or makes anew) the alarm id; its callback has no use here. False for an empty id. */
	public static boolean newAlarm(String id, String title, String msg, String callback) {
		if (TextUtils.isEmpty(id)) {
			return false;
		}
		Alarm alarm = new Alarm();
		alarm.title = title;
		alarm.msg = msg;
		alarms.put(id, alarm);
		return true;
	}

	/** Fire once, seconds after the alarm starts. */
	public static boolean setOnceLater(String id, int seconds) {
		Alarm alarm = alarms.get(id);
		if (alarm == null || seconds < 0) {
			return false;
		}
		alarm.seconds = seconds;
		return true;
	}

	public static boolean setAlarmTime(String id, int hour, int min) {
		Alarm alarm = alarms.get(id);
		if (alarm == null || hour < 0 || hour > 23 || min < 0 || min > 59) {
			return false;
		}
		alarm.hour = hour;
		alarm.min = min;
		return true;
	}

	/** Fire weekly at the alarm time on the days of dayMask (1-127, see above). */
	public static boolean setWeekRepeat(String id, int dayMask) {
		Alarm alarm = alarms.get(id);
		if (alarm == null || dayMask < 1 || dayMask > 127) {
			return false;
		}
		alarm.days = dayMask;
		return true;
	}

	/** Arms the alarm (again); false for an unknown id or an alarm without a schedule. */
	public static boolean startAlarm(String id) {
		Alarm alarm = alarms.get(id);
		if (alarm == null) {
			return false;
		}
		long now = System.currentTimeMillis();
		long at;
		if (alarm.days != 0) {
			at = nextTime(alarm.hour, alarm.min, alarm.days, now);
		} else if (alarm.seconds >= 0) {
			at = now + alarm.seconds * 1000L;
		} else {
			return false;
		}
		Intent intent = intent(PushManager.context, id);
		intent.putExtra(EXTRA_TITLE, alarm.title);
		intent.putExtra(EXTRA_MSG, alarm.msg);
		intent.putExtra(EXTRA_HOUR, alarm.hour);
		intent.putExtra(EXTRA_MIN, alarm.min);
		intent.putExtra(EXTRA_DAYS, alarm.days);
		arm(PushManager.context, intent, at);
		return true;
	}

	/** Cancels the armed alarm id, if any. */
	public static void stopAlarm(String id) {
		PendingIntent pi = pendingIntent(PushManager.context, intent(PushManager.context, id));
		alarmManager(PushManager.context).cancel(pi);
		pi.cancel();
	}

	/** The broadcast to NativePushReceiver for the alarm id; the id in the data keeps alarms apart. */
	private static Intent intent(Context context, String id) {
		Intent intent = new Intent(context, NativePushReceiver.class);
		intent.setData(Uri.fromParts("nativepush", id, null));
		intent.putExtra(EXTRA_ID, id);
		return intent;
	}

	/** Arms the broadcast intent at the wall-clock time at. */
	static void arm(Context context, Intent intent, long at) {
		alarmManager(context).set(AlarmManager.RTC_WAKEUP, at, pendingIntent(context, intent));
	}

	/** The first time after now at hour:min on a day of the mask. */
	static long nextTime(int hour, int min, int days, long now) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(now);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, min);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		while (c.getTimeInMillis() <= now || (days & (1 << (c.get(Calendar.DAY_OF_WEEK) - 1))) == 0) {
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		return c.getTimeInMillis();
	}

	private static PendingIntent pendingIntent(Context context, Intent intent) {
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}
}

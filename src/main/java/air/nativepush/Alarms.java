/*
 * Stores scheduled local notifications in the alarms table behind CONTENT_URI and keeps one
 * AlarmManager wake-up armed for the earliest enabled row. addAlarm computes the next time before
 * saving, while addAlarm2 keeps alarm.time as given; both insert and then call setNextAlert.
 * AlarmReceiver reads the fired row with getAlarm, writes it back with updateAlarm and calls
 * setNextAlert, so each fire arms the next. The label-based delete and enable methods and
 * disableExpiredAlarms change rows without rearming, so the pending wake-up stays as it was until
 * setNextAlert runs.
 */
package air.nativepush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Calendar;

public class Alarms {

	public static final Uri CONTENT_URI = Uri.parse("content://air.com.galley.JSLLPro.t.alarms/alarm");

	/**
	 * This intent extra carries the row _id from setNextAlert to AlarmReceiver.
	 */
	static final String ALARM_ID = "alarm_id";

	/**
	 * These keys are kept in the preferences file named after the package; saveSnoozeAlert is the
	 * only method here that writes them.
	 */
	private static final String PREF_SNOOZE_ID = "snooze_id";
	private static final String PREF_SNOOZE_TIME = "snooze_time";

	/**
	 * 按hour:minutes计算下次时间后保存
	 */
	public static void addAlarm(Context context, Alarm alarm) {
		alarm.time = calculateAlarm(alarm, Calendar.getInstance());
		addAlarm2(context, alarm);
	}

	/**
	 * 按调用者给的time保存
	 */
	public static void addAlarm2(Context context, Alarm alarm) {
		// createContentValues leaves out _id, so the database assigns the row id, and alarm.id is
		// not updated by this call.
		context.getContentResolver().insert(CONTENT_URI, createContentValues(alarm));
		Log.v("alliance", "addAlarm " + alarm.label + " " + alarm.time);
		setNextAlert(context);
	}

	public static void deleteAlarmByLabel(Context context, String label) {
		// Removes every row with that label, enabled or not; if none match, nothing changes.
		context.getContentResolver().delete(CONTENT_URI, "label=?", new String[] { label });
	}

	public static void updateAlarmByLabel(Context context, String label, boolean enabled) {
		ContentValues values = new ContentValues();
		// Only the flag changes, and the stored alarmtime is kept as it was.
		values.put("enabled", enabled ? 1 : 0);
		context.getContentResolver().update(CONTENT_URI, values, "label=?", new String[] { label });
	}

	public static boolean isExistNotification(ContentResolver resolver, int hour, int minute) {
		// Matches rows of any label. The enabled flag is not checked, and hour and minute go into
		// the SQL text as numbers.
		return exists(resolver, "hour=" + hour + " AND minutes=" + minute, null);
	}

	public static boolean isExistNotification(ContentResolver resolver, String label, int hour, int minute) {
		// The label is passed as a bound argument, so quotes in it need no escaping.
		return exists(resolver, "label=? AND hour=" + hour + " AND minutes=" + minute, new String[] { label });
	}

	private static boolean exists(ContentResolver resolver, String selection, String[] selectionArgs) {
		Cursor c = resolver.query(CONTENT_URI, new String[] { "_id" }, selection, selectionArgs, null);
		boolean exist = c.getCount() > 0;
		c.close();
		return exist;
	}

	/**
	 * 为最早的已开启通知设置AlarmManager，没有则取消
	 */
	public static void setNextAlert(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		// Ascending alarmtime puts the earliest enabled row first; rows with equal times have no
		// fixed order.
		Cursor c = context.getContentResolver().query(CONTENT_URI, new String[] { "_id", "alarmtime" }, "enabled=1",
				null, "alarmtime ASC");
		if (c.moveToFirst()) {
			intent.putExtra(ALARM_ID, c.getInt(0));
			// Each call uses request code 0 and an equal AlarmReceiver intent, so
			// FLAG_UPDATE_CURRENT reuses one PendingIntent with the new extra. set then replaces
			// any earlier wake-up, leaving at most one pending.
			am.set(AlarmManager.RTC_WAKEUP, c.getLong(1), PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			Log.v("alliance", "setNextAlert " + c.getInt(0) + " " + c.getLong(1));
		} else {
			// cancel needs a PendingIntent built the same way as the one above to clear it.
			am.cancel(PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			Log.v("alliance", "setNextAlert none");
		}
		c.close();
	}

	/**
	 * 关闭已过期的一次性通知
	 */
	public static void disableExpiredAlarms(Context context) {
		ContentValues values = new ContentValues();
		values.put("enabled", 0);
		context.getContentResolver().update(CONTENT_URI, values,
				"enabled=1 AND daysofweek=0 AND alarmtime<" + System.currentTimeMillis(), null);
	}

	public static void saveSnoozeAlert(Context context, int id, long time) {
		SharedPreferences.Editor ed = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
		// An id of -1 clears both snooze entries, and time is then ignored.
		if (id == -1) {
			ed.remove(PREF_SNOOZE_ID).remove(PREF_SNOOZE_TIME);
		} else {
			ed.putInt(PREF_SNOOZE_ID, id).putLong(PREF_SNOOZE_TIME, time);
		}
		ed.apply();
	}

	static Alarm getAlarm(ContentResolver resolver, int id) {
		Cursor c = resolver.query(CONTENT_URI, new String[] { "hour", "minutes", "daysofweek", "alarmtime", "enabled",
				"label", "message" }, "_id=" + id, null, null);
		Alarm alarm = null;
		if (c.moveToFirst()) {
			alarm = new Alarm();
			alarm.id = id;
			alarm.hour = c.getInt(0);
			alarm.minutes = c.getInt(1);
			alarm.daysOfWeek = new Alarm.DaysOfWeek(c.getInt(2));
			alarm.time = c.getLong(3);
			// Any stored value other than 1 reads as disabled.
			alarm.enabled = c.getInt(4) == 1;
			alarm.label = c.getString(5);
			alarm.mes = c.getString(6);
		}
		c.close();
		return alarm;
	}

	static void updateAlarm(Context context, Alarm alarm) {
		// Matches by alarm.id, so the Alarm must carry its row id, as one from getAlarm does.
		context.getContentResolver().update(CONTENT_URI, createContentValues(alarm), "_id=" + alarm.id, null);
	}

	private static ContentValues createContentValues(Alarm alarm) {
		ContentValues values = new ContentValues();
		values.put("hour", alarm.hour);
		values.put("minutes", alarm.minutes);
		values.put("daysofweek", alarm.daysOfWeek.getCoded());
		values.put("alarmtime", alarm.time);
		values.put("enabled", alarm.enabled ? 1 : 0);
		values.put("label", alarm.label);
		values.put("message", alarm.mes);
		return values;
	}

	/**
	 * hour:minutes的下次时间：今天还没到就是今天，否则明天起；重复的通知再顺延到下一个设定日
	 * 
	 * @param c 当前时间
	 */
	static long calculateAlarm(Alarm alarm, Calendar c) {
		int nowHour = c.get(Calendar.HOUR_OF_DAY);
		int nowMinute = c.get(Calendar.MINUTE);
		// Example at 09:30: an alarm at 09:30 counts as passed and moves to tomorrow, 09:31 stays
		// today, and 08:00 moves to tomorrow.
		if (alarm.hour < nowHour || (alarm.hour == nowHour && alarm.minutes <= nowMinute)) {
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		c.set(Calendar.HOUR_OF_DAY, alarm.hour);
		c.set(Calendar.MINUTE, alarm.minutes);
		// Seconds and milliseconds are zeroed so the time falls exactly on the minute.
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// getNextAlarm reads the day already chosen on c, so repeats count from it. If c became
		// Saturday and only Monday is set, 2 days are added. With no repeat days, 0 is added.
		c.add(Calendar.DAY_OF_YEAR, alarm.daysOfWeek.getNextAlarm(c));
		return c.getTimeInMillis();
	}
}

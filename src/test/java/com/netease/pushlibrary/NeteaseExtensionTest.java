/*
 * Robolectric tests that call the push extension's functions by name through AirRuntime.call and
 * check what reaches Android: the "com.netease.pushclient" preferences, alarms on the shadow
 * AlarmManager, posted notifications and log lines. Each test starts the runtime, makes a context
 * on a new NeteaseExtension and starts push, and neteaseStopService runs after it. Helpers find an
 * alarm by its intent's "id" extra, render its trigger time, and fire it, running the main looper
 * so the notification exists before it is read.
 */
package com.netease.pushlibrary;

import static com.adobe.air.AirRuntime.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.adobe.air.AirRuntime;
import com.adobe.fre.FREContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NeteaseExtensionTest {
	private FREContext ctx;
	private Application app;

	@Before
	public void setUp() throws Exception {
		AirRuntime.start();
		app = RuntimeEnvironment.getApplication();
		ctx = AirRuntime.context(new NeteaseExtension());
		call(ctx, "startNeteasePush");
	}

	@After
	public void tearDown() throws Exception {
		call(ctx, "neteaseStopService");
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Returns the first scheduled alarm whose saved broadcast intent has this id as its "id"
	 * extra, the extra NativePushManager puts on each alarm intent, or null when none matches, as
	 * the day-of-week test needs for days out of range.
	 */
	private ScheduledAlarm alarm(String id) {
		for (ScheduledAlarm a : alarms().getScheduledAlarms()) {
			if (id.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("id"))) {
				return a;
			}
		}
		return null;
	}

	private Calendar cal(long ms) {
		Calendar k = Calendar.getInstance();
		k.setTimeInMillis(ms);
		return k;
	}

	/**
	 * Day is Calendar.DAY_OF_WEEK (1 Sunday to 7 Saturday), hour runs 0 to 23 and minutes are not
	 * zero-padded, in the default time zone: Tuesday 9:30 gives "3 9:30", and 9:05 would give
	 * "9:5".
	 */
	private String when(ScheduledAlarm a) {
		Calendar k = cal(a.triggerAtTime);
		return k.get(Calendar.DAY_OF_WEEK) + " " + k.get(Calendar.HOUR_OF_DAY) + ":" + k.get(Calendar.MINUTE);
	}

	/**
	 * Both bounds are inclusive; callers read the clock before and after the call under test, so
	 * the call's own clock read lies between them.
	 */
	private void within(long lo, long v, long hi) {
		assertTrue(v + " not in " + lo + ".." + hi, lo <= v && v <= hi);
	}

	private Notification fire(ScheduledAlarm a) {
		alarms().fireAlarm(a);
		return shown();
	}

	/**
	 * Running the main looper lets the receiver reached by the fired alarm or sent broadcast post
	 * its notification; exactly one must then exist.
	 */
	private Notification shown() {
		shadowOf(app.getMainLooper()).idle();
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, all.size());
		return all.get(0);
	}

	private String devId() {
		return app.getSharedPreferences("com.netease.pushclient", 0).getString("devId", null);
	}

	private void text(Notification n, String title, String msg) {
		assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(msg, n.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void p1StartAndStopService() throws Exception {
		// Starting push leaves a devId of 32 lowercase hex digits, and the first "MyPush" log line
		// reports that same id.
		assertTrue(devId().matches("[0-9a-f]{32}"));
		assertEquals("regId:" + devId(), ShadowLog.getLogsForTag("MyPush").get(0).msg);
		call(ctx, "neteaseStopService");
		assertNull(call(ctx, "neteaseGetDevId").getAsString());
	}

	@Test
	public void p2GetDevId() throws Exception {
		assertEquals(devId(), call(ctx, "neteaseGetDevId").getAsString());
	}

	@Test
	public void p3SubscribeUnsubscribe() throws Exception {
		call(ctx, "neteaseSubscriber", "news");
		call(ctx, "neteaseSubscriber", "boss");
		call(ctx, "neteaseUnSubscriber", "news");
		assertEquals(Collections.singleton("boss"),
				app.getSharedPreferences("com.netease.pushclient", 0).getStringSet("topics", null));
	}

	@Test
	public void p4OnceLater() throws Exception {
		long now = System.currentTimeMillis();
		call(ctx, "neteaseNativePushOnceLater", "once", "T", "M", "", 30);
		ScheduledAlarm a = alarm("once");
		// startAlarm reads the clock between the test's two reads, so the trigger is 30000 ms
		// after a time between them.
		within(now + 30000, a.triggerAtTime, System.currentTimeMillis() + 30000);
		text(fire(a), "T", "M");
		// A one-shot alarm carries a zero days extra, so NativePushReceiver shows it without
		// arming it again, leaving nothing scheduled.
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void p5RepeatDayOfWeek() throws Exception {
		long now = System.currentTimeMillis();
		// The last argument is a Calendar day number, 3 being Tuesday, which when() reads back as
		// day 3.
		call(ctx, "neteaseNativePushRepeatDayOfWeek", "tue", "T", "M", "", 9, 30, 3);
		ScheduledAlarm a = alarm("tue");
		assertEquals("3 9:30", when(a));
		// nextTime skips any time at or before now, so the trigger falls after now and, with one
		// day set, within seven days.
		within(now + 1, a.triggerAtTime, now + 7 * 86400000L);
		text(fire(a), "T", "M");
		// On firing, the receiver arms the same intent again for the next Tuesday at 9:30.
		assertEquals("3 9:30", when(alarm("tue")));
	}

	@Test
	public void p6RepeatEveryDay() throws Exception {
		Calendar k = cal(System.currentTimeMillis());
		int h = k.get(Calendar.HOUR_OF_DAY), m = k.get(Calendar.MINUTE);
		call(ctx, "neteaseNativePushRepeatWeek", "day", "T", "M", "", h, m);
		// The expected time is today at h:m with seconds and milliseconds zeroed, which is at or
		// before now, so nextTime moves it a day on: called at 14:07:25, the alarm lands tomorrow
		// at 14:07:00.
		k.set(Calendar.SECOND, 0);
		k.set(Calendar.MILLISECOND, 0);
		k.add(Calendar.DAY_OF_YEAR, 1);
		assertEquals(k.getTimeInMillis(), alarm("day").triggerAtTime);
	}

	@Test
	public void p7StopAndStartOne() throws Exception {
		call(ctx, "neteaseNativePushOnceLater", "s", "T", "M", "", 60);
		// Stopping cancels the armed alarm, but NativePushManager keeps the alarm's 60 seconds by
		// id, so the start below counts 60 seconds from its own clock read.
		call(ctx, "neteaseNativePushStopOne", "s");
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		long now = System.currentTimeMillis();
		call(ctx, "neteaseNativePushStartOne", "s");
		within(now + 60000, alarm("s").triggerAtTime, System.currentTimeMillis() + 60000);
	}

	@Test
	public void p8Log() throws Exception {
		call(ctx, "logFrefunction", "hello");
		assertEquals("hello", ShadowLog.getLogsForTag(LogFrefunction.TAG).get(0).msg);
	}

	@SuppressWarnings("deprecation")
	@Test
	public void p9PushArrives() throws Exception {
		// The posted text is expected to be the message, the local date string and this package
		// name; b is built before the broadcast so either it or the same string built after is
		// accepted, in case the second changes in between.
		String pkg = "air.com.galley.JSLLPro.t", b = "M" + new Date().toLocaleString() + pkg;
		app.sendBroadcast(new Intent("com.netease.pushclient.action.MESSAGE").setPackage(app.getPackageName())
				.putExtra("title", "T").putExtra("msg", "M"));
		Notification n = shown();
		String t = n.extras.getString(Notification.EXTRA_TEXT);
		assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
		assertTrue(t, t.equals(b) || t.equals("M" + new Date().toLocaleString() + pkg));
	}

	@Test
	public void dayOfWeekMapsDaysOneToSevenAndArmsNothingOutside() throws Exception {
		// Days 0 and 8 lie outside 1 to 7 and must arm nothing; each id differs, so no alarm
		// replaces an earlier one.
		for (int d = 0; d <= 8; d++) {
			call(ctx, "neteaseNativePushRepeatDayOfWeek", "w" + d, "T", "M", "", 9, 30, d);
			ScheduledAlarm a = alarm("w" + d);
			if (d < 1 || d > 7) {
				assertNull(a);
			} else {
				assertEquals(d + " 9:30", when(a));
			}
		}
	}
}

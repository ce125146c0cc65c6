/*
 * Robolectric tests for the extension's local notification functions, which store alarms through
 * the Alarms content provider and arm the next one with AlarmManager. Helpers find stored alarms
 * by label, check their message, day mask and enabled flag, and compare an alarm's time with the
 * next trigger scheduled in AlarmManager. The tests cover daily, one-shot and delayed pushes,
 * firing an alarm into a notification and arming the next, cleanup on boot, next-occurrence
 * arithmetic across midnight and weekdays, and the special handling of the stamina and world-boss
 * labels.
 */
package air.nativepush;

import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import air.extensions.AppBaseExtension;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import com.adobe.air.AirRuntime;
import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {
	/**
	 * Labels with special handling: a stamina push replaces any earlier one and takes negative
	 * delays as commands, and the boss reminder depends on a level argument.
	 */
	static final String STAMINA = "体力已回满！", BOSS = "世界BOSS-男爵即将刷新";
	static final long DAY = 86400000L;
	Context app;
	FREContext ctx;
	AlarmManager am;
	/**
	 * Three hours after the current hour, wrapped at 24, so a daily alarm at that hour falls
	 * within the coming day; for example, at 22:xx it is 1.
	 */
	int laterHour = (Calendar.getInstance().get(HOUR_OF_DAY) + 3) % 24;

	@Before
	public void setUp() {
		AirRuntime.start();
		ctx = AirRuntime.context(new AppBaseExtension());
		app = RuntimeEnvironment.getApplication();
		am = app.getSystemService(AlarmManager.class);
	}

	void call(String f, Object... a) throws Exception {
		AirRuntime.call(ctx, f, a);
	}

	/**
	 * A null label selects every row; otherwise rows are filtered by exact label.
	 */
	Cursor query(String label) {
		return app.getContentResolver().query(Alarms.CONTENT_URI, new String[] { "_id" }, label == null ? null : "label=?",
				label == null ? null : new String[] { label }, null);
	}

	int count() {
		Cursor c = query(null);
		int n = c.getCount();
		c.close();
		return n;
	}

	Alarm get(String label) {
		Cursor c = query(label);
		// Null when no row matches, so check() on a missing label throws.
		Alarm a = c.moveToFirst() ? Alarms.getAlarm(app.getContentResolver(), c.getInt(0)) : null;
		c.close();
		return a;
	}

	Alarm check(String label, String mes, int days, boolean on) {
		Alarm a = get(label);
		assertEquals(mes, a.mes);
		// The day mask is coded as bits: 0 means one-shot and 127 means all seven days.
		assertEquals(days, a.daysOfWeek.getCoded());
		assertEquals(on, a.enabled);
		return a;
	}

	ScheduledAlarm next() {
		return shadowOf(am).peekNextScheduledAlarm();
	}

	long armed() {
		return next().triggerAtTime;
	}

	/**
	 * Asserts the alarm is the next daily occurrence at hour:min with zero seconds, falls within
	 * the coming day, and is what AlarmManager fires next.
	 */
	void daily(Alarm a, int hour, int min) {
		long now = System.currentTimeMillis();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(a.time);
		assertTrue(a.time > now && a.time <= now + DAY);
		assertEquals(hour * 60 + min, c.get(HOUR_OF_DAY) * 60 + c.get(MINUTE));
		assertEquals(0, c.get(SECOND));
		assertEquals(a.time, armed());
	}

	/**
	 * The time must be no earlier than the call's start plus the delay and no later than now plus
	 * the delay; for example, the delay is 300000 ms for 5 minutes.
	 */
	void later(Alarm a, long t0, long d) {
		assertTrue(a.time >= t0 + d && a.time <= System.currentTimeMillis() + d);
		assertEquals(a.time, armed());
	}

	/**
	 * Inserts an enabled alarm straight through addAlarm2, takes hour and minute from time, and
	 * uses the label plus "!" as the message.
	 */
	Alarm add(String label, int days, long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		Alarm a = new Alarm();
		a.enabled = true;
		a.hour = c.get(HOUR_OF_DAY);
		a.minutes = c.get(MINUTE);
		a.daysOfWeek = new Alarm.DaysOfWeek(days);
		a.label = label;
		a.mes = label + "!";
		a.time = time;
		Alarms.addAlarm2(app, a);
		return a;
	}

	/**
	 * Fires the next scheduled alarm, runs the looper so the receiver posts its notification, and
	 * returns the first posted notification.
	 */
	Notification fire() {
		shadowOf(am).fireAlarm(next());
		ShadowLooper.idleMainLooper();
		return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
	}

	void boss(int level) throws Exception {
		call("localpushLoopWorldBoss", BOSS, "m", laterHour, 30, level);
	}

	@Test
	public void l1LocalpushLoopDaily() throws Exception {
		// Calling twice with the same label still leaves a single row.
		call("localpushLoop", "签到", "快来", laterHour, 5);
		call("localpushLoop", "签到", "快来", laterHour, 5);
		assertEquals(1, count());
		daily(check("签到", "快来", 127, true), laterHour, 5);
	}

	@Test
	public void l2LocalpushLoopWorldBoss() throws Exception {
		// Level 20 is enough to create the daily boss reminder.
		boss(20);
		daily(check(BOSS, "m", 127, true), laterHour, 30);
	}

	@Test
	public void l3LocalpushOne() throws Exception {
		// localpushOne stores a one-shot alarm (mask 0) at the next occurrence of the given time.
		call("localpushOne", "一次", "m", laterHour, 0);
		daily(check("一次", "m", 0, true), laterHour, 0);
	}

	@Test
	public void l4LocalpushDelayMinutes() throws Exception {
		long t0 = System.currentTimeMillis();
		call("localpushDelayMinutes", "分", "m", 5);
		later(check("分", "m", 0, true), t0, 300000);
	}

	@Test
	public void l5LocalpushDelaySeconds() throws Exception {
		long t0 = System.currentTimeMillis();
		call("localpushDelaySeconds", "秒", "m", 30);
		later(check("秒", "m", 0, true), t0, 30000);
	}

	@Test
	public void l6FiredAlarmNotifiesAndArmsNext() throws Exception {
		// The one-shot is due in 60 s and the daily alarm was due two minutes ago, so the daily
		// one fires first. Its notification shows the label as title and the message as text, and
		// tapping it opens AppEntry.
		call("localpushDelaySeconds", "一次", "一次!", 60);
		Calendar c = Calendar.getInstance();
		c.add(MINUTE, -2);
		c.set(SECOND, 0);
		c.set(MILLISECOND, 0);
		Alarm r = add("每天", 127, c.getTimeInMillis());
		Notification n = fire();
		assertEquals("每天", shadowOf(n).getContentTitle());
		assertEquals("每天!", shadowOf(n).getContentText());
		assertEquals(AppEntry.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// After firing, the daily alarm moves to the same minute tomorrow and the one-shot becomes
		// the armed alarm; firing the one-shot disables it and arms the daily one again.
		c.add(DAY_OF_YEAR, 1);
		assertEquals(c.getTimeInMillis(), check("每天", "每天!", 127, true).time);
		assertEquals(get("一次").time, armed());
		n = fire();
		assertEquals("一次", shadowOf(n).getContentTitle());
		assertEquals("一次!", shadowOf(n).getContentText());
		check("一次", "一次!", 0, false);
		assertEquals(c.getTimeInMillis(), armed());
	}

	@Test
	public void l7BootDisablesExpiredOneShotsAndArmsNext() {
		add("过期", 0, System.currentTimeMillis() - 120000);
		long t = add("每天", 127, System.currentTimeMillis() - 60000).time;
		// Cancels the alarm that adding had armed, so only the boot broadcast can arm one.
		am.cancel(next().operation);
		// On boot the expired one-shot is disabled, the overdue daily alarm stays enabled and is
		// armed at its stored time, and a toast confirms the broadcast.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		check("过期", "过期!", 0, false);
		check("每天", "每天!", 127, true);
		assertEquals(t, armed());
		assertEquals("全民联盟收到开机广播！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Computes the next occurrence for a day mask and time from a fixed now of Tuesday 2024-12-31
	 * 23:50:30.
	 */
	long at(int days, int hour, int min) {
		Alarm a = new Alarm();
		a.hour = hour;
		a.minutes = min;
		a.daysOfWeek = new Alarm.DaysOfWeek(days);
		Calendar now = Calendar.getInstance();
		now.set(2024, DECEMBER, 31, 23, 50, 30);
		return Alarms.calculateAlarm(a, now);
	}

	/**
	 * Builds an exact minute, with seconds and milliseconds cleared by clear().
	 */
	long day(int y, int m, int d, int hour, int min) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m, d, hour, min);
		return c.getTimeInMillis();
	}

	@Test
	public void nextOccurrenceAcrossMidnightAndWeekdays() {
		// With mask 0 or 127, 23:51 is still today, while 23:50 has already passed (now is at 30
		// seconds) and rolls to tomorrow. Bit 0 is Monday through bit 6 Sunday: Tuesday's bit at
		// 23:50 skips to Jan 7, Monday's bit gives Jan 6 and Sunday's gives Jan 5.
		assertEquals(day(2024, DECEMBER, 31, 23, 51), at(0, 23, 51));
		assertEquals(day(2025, JANUARY, 1, 23, 50), at(0, 23, 50));
		assertEquals(day(2025, JANUARY, 1, 0, 10), at(0, 0, 10));
		assertEquals(day(2025, JANUARY, 1, 0, 10), at(127, 0, 10));
		assertEquals(day(2024, DECEMBER, 31, 23, 55), at(1 << 1, 23, 55));
		assertEquals(day(2025, JANUARY, 7, 23, 50), at(1 << 1, 23, 50));
		assertEquals(day(2025, JANUARY, 6, 8, 0), at(1, 8, 0));
		assertEquals(day(2025, JANUARY, 5, 0, 5), at(1 << 6, 0, 5));
	}

	@Test
	public void staminaDelaySecondsDeleteStopStart() throws Exception {
		call("localpushDelaySeconds", STAMINA, "a", 60);
		call("localpushDelaySeconds", STAMINA, "b", 120);
		assertEquals(1, count());
		long t = check(STAMINA, "b", 0, true).time;
		// Negative delays act on the stored stamina alarm and schedule nothing new: -2 disables it
		// and leaves nothing armed, -3 enables it again and arms its kept time, -1 deletes the
		// row.
		call("localpushDelaySeconds", STAMINA, "", -2);
		check(STAMINA, "b", 0, false);
		assertNull(next());
		call("localpushDelaySeconds", STAMINA, "", -3);
		check(STAMINA, "b", 0, true);
		assertEquals(t, armed());
		call("localpushDelaySeconds", STAMINA, "", -1);
		assertEquals(0, count());
		assertNull(next());
	}

	@Test
	public void staminaLocalpushOneReplacesAndExistingTimeOnlyRearms() throws Exception {
		call("localpushDelaySeconds", STAMINA, "a", 60);
		// localpushOne with the stamina label replaces the delayed alarm with a one-shot at the
		// given hour.
		call("localpushOne", STAMINA, "b", laterHour, 30);
		assertEquals(1, count());
		Alarm a = check(STAMINA, "b", 0, true);
		assertEquals(laterHour, a.hour);
		am.cancel(next().operation);
		assertNull(next());
		// For a different label at a time an existing alarm already uses, no row is added, but
		// that existing alarm is armed again.
		call("localpushOne", "其他", "c", laterHour, 30);
		assertEquals(1, count());
		assertEquals(a.time, armed());
	}

	@Test
	public void worldBossFrom20OnceRemovedBelowNothingAt0() throws Exception {
		// Levels 20 and above create the boss reminder only once, 0 leaves it in place, 1 to 19
		// remove it, and other labels never get a row.
		boss(30);
		boss(30);
		boss(0);
		assertEquals(1, count());
		boss(19);
		assertEquals(0, count());
		assertNull(next());
		boss(20);
		boss(1);
		assertEquals(0, count());
		call("localpushLoopWorldBoss", "其他", "m", laterHour, 30, 30);
		assertEquals(0, count());
	}
}

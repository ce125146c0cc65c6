/*
 * Holds one scheduled notification as public fields that Alarms copies to and from the alarms
 * table, plus DaysOfWeek, a bit mask of repeat days.
 */
package air.nativepush;

import java.util.Calendar;

public class Alarm {

	public int id;
	public boolean enabled;
	public int hour;
	public int minutes;
	public long time;
	public DaysOfWeek daysOfWeek;
	public boolean vibrate;
	public String label;
	public String mes;
	public String alert;

	/**
	 * 一周中重复的日子，每天一位：0 = 周一 .. 6 = 周日
	 */
	public static final class DaysOfWeek {

		private int mDays;

		public DaysOfWeek(int days) {
			mDays = days;
		}

		public void set(int day, boolean set) {
			if (set) {
				mDays |= (1 << day);
			} else {
				mDays &= ~(1 << day);
			}
		}

		public int getCoded() {
			return mDays;
		}

		public boolean isRepeatSet() {
			return mDays != 0;
		}

		/**
		 * 从c这天起到下一个设定日的天数，没有设定日时为0
		 */
		public int getNextAlarm(Calendar c) {
			// Calendar numbers Sunday 1 to Saturday 7, so adding 5 mod 7 maps Monday to 0 and
			// Sunday to 6, matching the bit order above.
			int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
			for (int day = 0; day < 7; day++) {
				// Example: with only Wednesday (bit 2) set and c a Monday, days 0 and 1 miss and
				// day 2 hits, returning 2; a set bit for today returns 0.
				if ((mDays & (1 << ((today + day) % 7))) != 0) {
					return day;
				}
			}
			return 0;
		}
	}
}

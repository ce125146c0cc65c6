/*
 * Handles the broadcast armed by Alarms.setNextAlert. It loads the alarm whose id is in the intent
 * and posts a notification with its label and message that opens the app's launch activity. It
 * then reschedules or disables that alarm and arms the next one.
 */
package air.nativepush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id is -1 when the extra is missing; getAlarm then finds no row, and only the final
		// rearm runs.
		int id = intent.getIntExtra(Alarms.ALARM_ID, -1);
		Log.v("alliance", "AlarmReceiver " + id);

		Alarm alarm = Alarms.getAlarm(context.getContentResolver(), id);
		if (alarm != null) {
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(android.R.drawable.ic_dialog_info)
					.setContentTitle(alarm.label)
					.setContentText(alarm.mes)
					.setContentIntent(PendingIntent.getActivity(context, alarm.id, launch,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
					.setAutoCancel(true)
					.build();
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(alarm.id, notification);

			// Repeating alarms move to their next time. One-shots are switched off so that
			// setNextAlert skips them.
			if (alarm.daysOfWeek.isRepeatSet()) {
				alarm.time = Alarms.calculateAlarm(alarm, Calendar.getInstance());
			} else {
				alarm.enabled = false;
			}
			Alarms.updateAlarm(context, alarm);
		}

		// Runs even when no alarm was found, so the chain of wake-ups continues.
		Alarms.setNextAlert(context);
	}
}

/*
 * Handles every broadcast it is registered for. On boot completion it resets the saved snooze
 * state through Alarms and shows a toast. For any action, it then disables expired alarms and
 * schedules the next alert.
 */
package air.nativepush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class AlarmInitReceiver extends BroadcastReceiver {

    @Override
	public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
    	Log.v("alliance", "AlarmInitReceiver" + action);

        if(action.equals(Intent.ACTION_BOOT_COMPLETED))
        {
        	Alarms.saveSnoozeAlert(context, -1, -1L);
        	
        	Toast.makeText(context, "全民联盟收到开机广播！",Toast.LENGTH_SHORT).show();
        }
		
        Alarms.disableExpiredAlarms(context);
        Alarms.setNextAlert(context);
    }
}

/*
 * Returns the telephony device ID from TelephonyManager.getDeviceId as a string. Any exception,
 * whether from a missing permission, an absent telephony service or FREObject creation, is caught
 * and logged, and null is returned.
 */
package air.extensions;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 
 * 获取手机的设备ID
 */
public class GetUDIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {
		FREObject result = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getActivity()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();

			result = FREObject.newObject(imei);
		} catch (Exception e) {
			// String.valueOf keeps the log call working when the exception carries no message.
			Log.i("GetIMEIFunction", String.valueOf(e.getMessage()));
		}
		return result;
	}

}

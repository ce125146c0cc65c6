/*
 * Guesses whether the app runs on an emulator and returns the answer as a boolean. The checks run
 * in order: a device ID equal to a fixed string, a model named sdk or google_sdk, then an
 * os.version containing x86 or x64. The first match sets true and skips the rest.
 */
package air.extensions;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class IsEmulator implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {
		TelephonyManager tm = (TelephonyManager) context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String version = System.getProperty("os.version");
		boolean emulator = false;
		// getDeviceId can return null on devices without telephony, hence the null check before
		// the comparison.
		String imei = tm.getDeviceId();
		if (imei != null && imei.equals("000000000000000")) {   
			emulator = true;
		}else if (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk")) {   
			emulator = true;
		}else if (version != null && version.contains("x86")) {   
			emulator = true;
		}else if (version != null && version.contains("x64")) {
			emulator = true;
		}
		FREObject fr = null;
		try {
			fr = FREObject.newObject(emulator);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fr;
	}

}

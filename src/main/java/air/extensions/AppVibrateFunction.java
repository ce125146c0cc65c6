/*
 * Vibrates for args[0] milliseconds using the vibrator field of the calling context, which must
 * cast to AppExtensionContext. Failures inside the try, such as a missing or non-int argument, are
 * only logged, and the call returns null.
 */
package air.extensions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 震动args[0]毫秒，震动器由initNativeCode取得
 */
public class AppVibrateFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		AppExtensionContext vibExtContext = (AppExtensionContext) context;
		try {
			vibExtContext.androidVibrator.vibrate(args[0].getAsInt());
		} catch (Exception e) {
			Log.i("VibrationVibrateFunction", "vibrateDevice", e);
		}
		return null;
	}

}

/*
 * Returns true only when the activity yields a vibrator service and that service reports hardware,
 * and false otherwise; if wrapping the boolean fails, it prints the error and returns null.
 */
package air.extensions;

import android.content.Context;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 设备是否支持震动
 */
public class AppSupportedFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		Vibrator vibrator = (Vibrator) context.getActivity()
				.getSystemService(Context.VIBRATOR_SERVICE);
		try {
			result = FREObject.newObject(vibrator != null && vibrator.hasVibrator());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

}

/*
 * Handles the initNativeCode call by fetching the vibrator system service from the context's
 * activity, storing it in the shared androidVibrator field and returning null. The cast requires
 * the context to be an AppExtensionContext.
 */
package air.extensions;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AppConfigInitNativeCodeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i("VibrationInitNativeCodeFunction", "call");
		AppExtensionContext vibExtContext = (AppExtensionContext) context;
		
		vibExtContext.androidVibrator = (Vibrator) vibExtContext.getActivity()
				.getSystemService(Context.VIBRATOR_SERVICE);
		
		return null;
	}

}

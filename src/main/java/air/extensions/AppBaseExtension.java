/*
 * Entry point of the native extension: each createContext call builds a new AppExtensionContext,
 * and the three methods each write an info log line under the same tag.
 */
package air.extensions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AppBaseExtension implements FREExtension {
	public FREContext createContext(String type) {
		Log.i("VibrationExtension", "createContext");
		return new AppExtensionContext();
	}

	public void initialize() {
		Log.i("VibrationExtension", "initialize");
	}

	public void dispose() {
		Log.i("VibrationExtension", "dispose");
	}

}

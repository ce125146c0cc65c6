/*
 * Reports as a boolean whether the package named by the first argument is installed on the device.
 */
package air.extensions;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 
 * 检测某个软件是否安装
 * 
 */
public class IsSetupFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {
		FREObject result = null;
		try {
			PackageManager packageManager = context.getActivity()
					.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				// A missing package throws NameNotFoundException, which is turned into false. Any
				// other failure, such as an absent or non-string first argument, skips to the
				// outer catch.
				packageInfo = packageManager.getPackageInfo(
						parame[0].getAsString(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				packageInfo = null;
				e.printStackTrace();
			}
			if (packageInfo == null) {
				result = FREObject.newObject(false);
			} else {
				result = FREObject.newObject(true);
			}
		} catch (Exception e) {
		}
		// null here means the check itself failed, not that the package is absent.
		return result;
	}
}

/*
 * Reports the device as rooted when a file exists at any path in SU_PATHS. The first hit ends the
 * search with true, and no hit gives false.
 */
package air.extensions;

import java.io.File;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 检测设备是否root：常见位置是否有su文件
 */
public class IsRootFunction implements FREFunction {

	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
			"/data/local/xbin/su", "/su/bin/su" };

	@Override
	public FREObject call(FREContext context, FREObject[] parame) {
		boolean rooted = false;
		for (String path : SU_PATHS) {
			// exists() checks only presence, not whether the file can be run.
			if (new File(path).exists()) {
				rooted = true;
				break;
			}
		}
		FREObject fr = null;
		try {
			fr = FREObject.newObject(rooted);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fr;
	}

}

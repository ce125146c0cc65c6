/*
 * Returns total device memory as readable text. It fills an ActivityManager.MemoryInfo from the
 * activity's ActivityManager and formats its totalMem byte count with Formatter.formatFileSize,
 * whose units follow the platform and locale.
 */
package air.extensions;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 获取总内存
 */
public class GetTotalMemoryFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		ActivityManager am = (ActivityManager) context.getActivity()
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// getMemoryInfo writes into mi, so totalMem is meaningful only after this call.
		am.getMemoryInfo(mi);

		String totalMem = Formatter.formatFileSize(context.getActivity().getBaseContext(), mi.totalMem);

		try {
			result = FREObject.newObject(totalMem);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

}

/*
 * Returns the system's available memory as a human-readable size string. It fills an
 * ActivityManager.MemoryInfo from the activity manager, then formats availMem with the platform
 * Formatter, so the text carries a unit suffix rather than a raw byte count. On
 * FREWrongThreadException the result stays null.
 */
package air.extensions;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetAvailMemoryFunction  implements FREFunction {
	
	public GetAvailMemoryFunction() {
		
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		FREObject ft=null;  
		ActivityManager am = (ActivityManager) context.getActivity()
		.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		//调用ActivityManager对像的getMemoryInfo()方法获取内存信息 
		am.getMemoryInfo(mi);
 
		String availMemByAndroid =
			Formatter.formatFileSize(context.getActivity().getBaseContext(), mi.availMem);

		try{
			ft=FREObject.newObject(availMemByAndroid);
		}catch (FREWrongThreadException e){
            e.printStackTrace();
        }
		return ft;

	}

}

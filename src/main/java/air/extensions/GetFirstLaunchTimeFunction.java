/*
 * Formats System.currentTimeMillis() with a fresh SimpleDateFormat in the default time zone and
 * returns the text. Nothing is saved, so each call reports the moment of that call rather than a
 * first launch.
 */
package air.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取Android当前手机时间
 */
public class GetFirstLaunchTimeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy\ufffd\ufffdMM\ufffd\ufffddd\ufffd\ufffd   HH:mm:ss");
		String s = formatter.format(date);
		try {
			result = FREObject.newObject(s);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return result;
	}

}

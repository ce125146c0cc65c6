/*
 * Returns the network operator code from the telephony service. An empty code shows a short toast
 * and still returns an empty string object rather than null, so the caller can test for emptiness.
 * Otherwise the code is returned as given. If FREObject creation throws FREWrongThreadException,
 * null is returned instead.
 */
package air.extensions;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/** 
 * 获取当前网络运营商代码（MCC+MNC），没有sim卡时返回空字符串。
 */ 
public class GetIMSIFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
                FREObject result = null;
		TelephonyManager telManager = (TelephonyManager) context.getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getNetworkOperator();
		// equals is called on the literal, so a null operator value goes to the else branch
		// instead of throwing here.
		if ("".equals(imsi)) {
			Toast.makeText(context.getActivity(), "手机中没有插入sim卡", Toast.LENGTH_SHORT).show();
			try{
				result = FREObject.newObject("");
                        } catch (FREWrongThreadException e) {
                              e.printStackTrace();
                        }
		} else {
                        try{
				result = FREObject.newObject(imsi);
                        } catch (FREWrongThreadException e) {
                              e.printStackTrace();
                        }
		}
		
		return result;
	}
    
}

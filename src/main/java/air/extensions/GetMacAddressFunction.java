/*
 * Returns the MAC address string that the activity's WifiManager reports for the current
 * connection, read fresh on each call. If FREObject creation throws FREWrongThreadException, the
 * trace is printed and null is returned.
 */
package air.extensions;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetMacAddressFunction implements FREFunction {  


	public GetMacAddressFunction() {
	}  
  
	@Override  
	public FREObject call(FREContext context, FREObject[] args) {  
  
		FREObject fr=null;  

		Activity activity = context.getActivity();
		WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);		
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		
		String macAddress = wifiInfo.getMacAddress();
		
		try{  
			fr=FREObject.newObject(macAddress);  
		} catch (FREWrongThreadException e){  
			e.printStackTrace();  
		}  
  
		return fr;  
	}  
}

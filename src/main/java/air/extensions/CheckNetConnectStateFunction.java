/*
 * Reports the device's current connection type to the caller as a NETCONNECT_STATE status event
 * whose payload is the BaseExtConfig code as a string. With no connection, a non-cancelable dialog
 * is shown. Each button press re-checks the network and shows the dialog again until a connection
 * appears, then sends the event. The call itself always returns null, and the answer arrives only
 * through the asynchronous event.
 */
package air.extensions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 检测网络是否可以连接
 */
public class CheckNetConnectStateFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		
		int states = getNetworkState(context);
		if(states == BaseExtConfig.NO_CONNECT) {
			// The builder is final so the click listener can call show on it again; each show
			// creates a fresh dialog from the same settings.
			final AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			builder.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04fa\udb4e\udf35\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")
		    .setCancelable(false)
		    .setPositiveButton("\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		        	// Re-reads the state at click time rather than reusing states, so a connection
		        	// made while the dialog was up is detected.
		        	int s = getNetworkState(context);
		        	if(s == BaseExtConfig.NO_CONNECT) {
		        		builder.show();
		        	} else {
		        		context.dispatchStatusEventAsync("NETCONNECT_STATE", s+"");
		        	}
		        }
		    }).create().show();
		} else {
			// A connected state is sent as its number in text; for example, WIFI_CONNECT becomes
			// the payload "1".
			context.dispatchStatusEventAsync("NETCONNECT_STATE", states+"");
		}
		
		return result;
	}

		
	 /** 
     * 获取当前网络连接的类型信息 
     *  0, 无网络
     *  1, wifi
	 *  2, 2G
	 *  3, 3G
	 *  4, 4G
	 *  5, 其他网络
     * @param context 扩展上下文
     * @return 网络连接类型
     */  
    public int getNetworkState(FREContext context) {  
		// Starts as UNKNOW_CONNECT, which is kept when the active network is neither wifi nor
		// mobile, or when the mobile subtype matches no case below.
		int states = BaseExtConfig.UNKNOW_CONNECT;
		ConnectivityManager connManager = (ConnectivityManager) context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		
		TelephonyManager tm = (TelephonyManager) context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();  
        // A null active network means nothing is connected.
        if (networkInfo == null) {  
            states = BaseExtConfig.NO_CONNECT;  
        } else {
        	// An active network that is not available is also reported as NO_CONNECT.
        	boolean available = networkInfo.isAvailable();
        	if(available) {
        		Log.i("\u0368\u05aa", "\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04ff\ufffd\ufffd\ufffd");
        		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {// wifi  
        			states = BaseExtConfig.WIFI_CONNECT; 
        		} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {// mobile network              
        			// The subtype comes from the telephony service, not from networkInfo; for
        			// example, NETWORK_TYPE_HSPAP gives N3G_CONNECT (3) and NETWORK_TYPE_LTE gives
        			// N4G_CONNECT (4).
        			int netType = tm.getNetworkType();    
        			switch (netType) { 
        				case TelephonyManager.NETWORK_TYPE_GPRS: 
        				case TelephonyManager.NETWORK_TYPE_EDGE: 
        				case TelephonyManager.NETWORK_TYPE_CDMA: 
        				case TelephonyManager.NETWORK_TYPE_1xRTT: 
        				case TelephonyManager.NETWORK_TYPE_IDEN: {
        					states = BaseExtConfig.GPRS_CONNECT;
        					break;
        				}
        				case TelephonyManager.NETWORK_TYPE_UMTS: 
        				case TelephonyManager.NETWORK_TYPE_EVDO_0: 
        				case TelephonyManager.NETWORK_TYPE_EVDO_A:
        				case TelephonyManager.NETWORK_TYPE_HSDPA: 
        				case TelephonyManager.NETWORK_TYPE_HSUPA: 
        				case TelephonyManager.NETWORK_TYPE_HSPA: 
        				case TelephonyManager.NETWORK_TYPE_EVDO_B: 
        				case TelephonyManager.NETWORK_TYPE_EHRPD: 
        				case TelephonyManager.NETWORK_TYPE_HSPAP: {
        					states = BaseExtConfig.N3G_CONNECT;
        					break;
        				}
        				case TelephonyManager.NETWORK_TYPE_LTE: {
        					states = BaseExtConfig.N4G_CONNECT;
        					break;
        				}  
        				default: {
        					break;
        				}
        			}
        		}
        	} else {
        		Log.i("\u0368\u05aa", "\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd");
        		states = BaseExtConfig.NO_CONNECT;
        	}
        }
        
        return states;
    }
}

/*
 * Reports the device's current connection kind to the AIR side as an integer taken from the
 * BaseExtConfig constants. call hands the context to getNetworkState and wraps the int it returns.
 * getNetworkState asks ConnectivityManager for the active network. Wi‑Fi maps straight to its
 * constant, while a mobile connection is narrowed through TelephonyManager's radio type into the
 * 4G, 3G or GPRS bucket. If the FREObject cannot be created on the current thread, the stack trace
 * is printed and null is returned.
 */
package air.extensions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 
 * 获取当前网络状态
 * 
 */
public class GetNetworkStateFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		FREObject result = null;
		// getNetworkState reaches system services through context.getActivity(), so the context
		// must still have a live activity.
		int states = getNetworkState(context);
		try {
			result = FREObject.newObject(states);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;

	}

	// 获得网络的状态
	// 0:网络不可用 1:wifi 2:2g网络 3:3g网络 4:4G网络 5:其他网络
	public int getNetworkState(FREContext context) {

		// Starting at the unknown constant means an active connection that is neither Wi‑Fi nor
		// mobile (for example Ethernet) is returned as unknown, because neither branch below
		// assigns it.
		int states = BaseExtConfig.UNKNOW_CONNECT;

		ConnectivityManager connManager = (ConnectivityManager) context
				.getActivity().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		TelephonyManager tm = (TelephonyManager) context.getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);

		// check wifi or mobile network
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		// No active network means nothing is connected, so the no-connection constant is chosen
		// without consulting telephony.
		if (networkInfo == null) {
			states = BaseExtConfig.NO_CONNECT;
		} else {
			boolean available = networkInfo.isAvailable();
			if (available) {

				Log.i("alliance", "存在手机网络可用");
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					states = BaseExtConfig.WIFI_CONNECT;

				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

					// ConnectivityManager only says "mobile"; the radio type from TelephonyManager
					// is what separates the generations.
					int networkType = tm.getNetworkType();
					switch (networkType) {
					// LTE is the only radio type mapped to the 4G constant.
					case TelephonyManager.NETWORK_TYPE_LTE:
						states = BaseExtConfig.N4G_CONNECT;
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_EVDO_B: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_EVDO_A: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_EVDO_0: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_HSDPA: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_HSPA: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_HSUPA: // <= 3g网络
					case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
						states = BaseExtConfig.N3G_CONNECT;
						break;
					case TelephonyManager.NETWORK_TYPE_IDEN: // <=2g网络
					case TelephonyManager.NETWORK_TYPE_EDGE: // <= 2g网络
					case TelephonyManager.NETWORK_TYPE_GPRS: // <= 2g网络
					case TelephonyManager.NETWORK_TYPE_CDMA: // <= 2g网络
					case TelephonyManager.NETWORK_TYPE_1xRTT: // <=2g网络
						// iDEN, EDGE, GPRS, CDMA and 1xRTT all fall into the GPRS constant, which
						// is the 2G bucket.
						states = BaseExtConfig.GPRS_CONNECT;
						break;
					// Radio types not listed above, including NETWORK_TYPE_UNKNOWN and any newer
					// ones, report unknown rather than a guessed generation.
					default:
						states = BaseExtConfig.UNKNOW_CONNECT;
						break;
					}

				}

			} else {
				Log.i("\u0368\u05aa",
						"\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd");
				// A network that exists but reports itself unavailable is treated the same as
				// having no network.
				states = BaseExtConfig.NO_CONNECT;
			}
		}

		return states;
	}

}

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
		int states = getConnectivityManager(context);
		try {
			result = FREObject.newObject(states);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;

	}

	// 获得网络的状态
	// 0:网络不可用 1:wifi 2:2g网络 3:3g网络 4:4G网络 5:其他网络
	public int getConnectivityManager(FREContext context) {

		int states = 5;

		ConnectivityManager connManager = (ConnectivityManager) context
				.getActivity().getSystemService(
						context.getActivity().CONNECTIVITY_SERVICE);

		TelephonyManager tm = (TelephonyManager) context.getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);

		// check wifi or mobile network
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		if (networkInfo == null) {
			states = 0;
		} else {
			boolean available = networkInfo.isAvailable();
			if (available) {

				Log.i("alliance", "存在手机网络可用");
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					states = 1;

				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

					int networkType = tm.getNetworkType();
					switch (networkType) {
					case 13: // NETWORK_TYPE_LTE:
						states = 4;
						break;
					case 3: // NETWORK_TYPE_UMTS:
					case 14: // NETWORK_TYPE_EHRPD:
					case 15: // NETWORK_TYPE_HSPAP: <= 3g网络
					case 12: // NETWORK_TYPE_EVDO_B: <= 3g网络
					case 6: // NETWORK_TYPE_EVDO_A: <= 3g网络
					case 5: // NETWORK_TYPE_EVDO_0: <= 3g网络
					case 8: // NETWORK_TYPE_HSDPA: <= 3g网络
					case 10: // NETWORK_TYPE_HSPA: <= 3g网络
					case 9: // NETWORK_TYPE_HSUPA: <= 3g网络
					case 17: // NETWORK_TYPE_TD_SCDMA:
						states = 3;
						break;
					case 11: // NETWORK_TYPE_IDEN: <=2g网络
					case 2: // NETWORK_TYPE_EDGE: <= 2g网络
					case 1: // NETWORK_TYPE_GPRS: <= 2g网络
					case 4: // NETWORK_TYPE_CDMA: <= 2g网络
					case 7: // NETWORK_TYPE_1xRTT: <=2g网络
						states = 2;
						break;
					default:
						states = 5;
						break;
					}

				}

			} else {
				Log.i("\u0368\u05aa",
						"\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04f2\ufffd\ufffd\ufffd\ufffd\ufffd");
				states = 0;
			}
		}

		return states;
	}

}

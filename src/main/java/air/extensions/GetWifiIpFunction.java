/*
 * Returns the IPv4 address and MAC address of the current Wi‑Fi connection as one string, with a
 * single space between them. intToIp turns WifiInfo's packed int into dotted form before the two
 * values are joined.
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

public class GetWifiIpFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject fr = null;
		Activity mActivity = context.getActivity();
		WifiManager wifiManager = (WifiManager) mActivity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// When Wi‑Fi is not connected this is 0, which intToIp renders as 0.0.0.0.
		int ipAddress = wifiInfo.getIpAddress();

		String macAddress = wifiInfo.getMacAddress();

		String ip = intToIp(ipAddress);
		// Receivers can split on the first space, because a dotted IPv4 string never contains one.
		String ip_mac = ip + " " + macAddress;

		try {
			fr = FREObject.newObject(ip_mac);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fr;
	}

	/**
	 * WifiInfo stores the first octet in the lowest byte, so the bytes are read from least to most
	 * significant. For example, 0x0101A8C0 becomes 192.168.1.1.
	 */
	private String intToIp(int i) {

		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

}

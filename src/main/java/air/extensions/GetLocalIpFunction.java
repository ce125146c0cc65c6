/*
 * Returns, as dotted text, the first IPv4 address that is not loopback, in the order the
 * interfaces and their addresses are listed. With no such address, or on a SocketException, it
 * returns "".
 */
package air.extensions;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 获取本机第一个非回环的IPv4地址
 */
public class GetLocalIpFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		String ip = "";
		try {
			// The label lets the inner loop leave both loops at the first match.
			search:
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						ip = address.getHostAddress();
						break search;
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			result = FREObject.newObject(ip);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

}

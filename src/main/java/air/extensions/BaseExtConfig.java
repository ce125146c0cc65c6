package air.extensions;

/**
 * Codes sent as the NETCONNECT_STATE event value and returned by getNetworkState.
 */
public class BaseExtConfig {
	public static final int NO_CONNECT = 0; // 没有网络
	public static final int WIFI_CONNECT = 1; // wifi 连接
	public static final int GPRS_CONNECT = 2; // gprs 连接
	public static final int N3G_CONNECT = 3; // 3g 连接
	public static final int N4G_CONNECT = 4; // 4g连接
	public static final int UNKNOW_CONNECT = 5; // 未知连接
}

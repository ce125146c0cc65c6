/*
 * Holds the state that one extension context shares across its functions, and publishes the table
 * of callable functions. The runtime calls getFunctions to learn which names the caller may
 * invoke, and each name maps to its own function object. The only shared state is androidVibrator.
 * It stays null until initNativeCode runs and is cleared again by dispose.
 */
package air.extensions;

import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AppExtensionContext extends FREContext {
	/**
	 * Filled by AppConfigInitNativeCodeFunction; reading it before initNativeCode has been called
	 * gives null.
	 */
	public Vibrator androidVibrator = null;
	
	@Override
	public void dispose() {
		// Drops the vibrator reference so a disposed context keeps no service handle;
		// initNativeCode must run again to restore it.
		androidVibrator = null;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new HashMap is built on every call, so each call returns its own function instances.
		// Keys are matched exactly and case-sensitively, and their styles vary, for example
		// GetKeyHash versus getIMEI, so the caller must use the spellings here as they stand.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("isSupported", new AppSupportedFunction());
		functionMap.put("vibrateDevice", new AppVibrateFunction());
		functionMap.put("initNativeCode", new AppConfigInitNativeCodeFunction());
		functionMap.put("updateAPK", new UpdateFunction());
		functionMap.put("getIMEI", new GetIMEIFunction());
		functionMap.put("GetKeyHash", new GetKeyHashFunction());
		functionMap.put("GetCountryCode", new GetCountryCodeFunction());
		functionMap.put("IsSetup", new IsSetupFunction());
		functionMap.put("GetNetworkState", new GetNetworkStateFunction());
		functionMap.put("CreatePopBoard", new PopBoardFunction());
		functionMap.put("CreateOneButtonPopBoard",new PopOneButtonBoardFunction());
		functionMap.put("CreateNoButtonPopBoard",new PopNoButtonBoardFunction());
		functionMap.put("getCpuName", new GetCpuNameFunction());
		functionMap.put("getMaxCpuFreq",new  GetMaxCpuFreq());
		functionMap.put("getTotalMemory",new GetTotalMemoryFunction());
		functionMap.put("getAvailMemory",new GetAvailMemoryFunction());
		functionMap.put("getAndroidOSInfor",new GetAndroidOSInforFunction());
		functionMap.put("getPhoneModel",new GetPhoneModelFunction());
		functionMap.put("getLocalIp",new GetLocalIpFunction());
		functionMap.put("getWifiIpFunction",new GetWifiIpFunction());
		functionMap.put("getMacAddressFunction",new GetMacAddressFunction());
		functionMap.put("checkNetConnect",new CheckNetConnectStateFunction());
		functionMap.put("firstLaunchTime",new GetFirstLaunchTimeFunction());
		functionMap.put("getUDID", new GetUDIDFunction());
		functionMap.put("getIMSI", new GetIMSIFunction());
		functionMap.put("getAndroidReleaseFunction", new GetAndroidReleaseInforFunction());
		functionMap.put("showToast", new ShowToastFunction());
		functionMap.put("hideVirtualNavigation", new HideVirtualNavigationFunction());
		
		functionMap.put("localpushLoop", new LocalPushLoopFunction());
		functionMap.put("localpushLoopWorldBoss", new LocalPushLoopWorldBossFunction());
		functionMap.put("localpushOne", new LocalPushOneFunction());
		functionMap.put("localpushDelayMinutes", new LocalPushDelayMinutesFunction());
		functionMap.put("localpushDelaySeconds", new LocalPushDelaySecondsFunction());
		
		functionMap.put("log", new LogFunction());
		
		functionMap.put("isEmulator", new IsEmulator());
		functionMap.put("hasRoot", new IsRootFunction());
		functionMap.put("startInerWebPage", new StartInerWebPageFunction());

		return functionMap;
	}

}

/*
 * Robolectric tests that call AppBaseExtension's functions by name through AirRuntime, which runs
 * the main looper after each call before results are checked. setUp starts the AIR activity,
 * creates a fresh extension context and keeps the shadow TelephonyManager, so tests can set device
 * id, operator, SIM country and network type. Helpers fake the active network, click buttons on
 * the latest alert dialog and unwrap results, and AirRuntime.events() reads back the status events
 * sent to AIR. The tests cover vibration, the APK installer intent, telephony ids, key hash,
 * installed-package checks, network state codes, dialogs and their events, hardware and system
 * info, addresses, toasts, emulator detection and a web page shown in a dialog.
 */
package air.extensions;

import static android.net.ConnectivityManager.*;
import static android.telephony.TelephonyManager.*;
import static com.adobe.air.AirRuntime.events;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adobe.air.AirRuntime;
import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetAddress;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class AppBaseExtensionTest {
	private AppEntry activity;
	private FREContext ctx;
	/**
	 * Shadow of the activity's TelephonyManager, on which tests set device id, operator, SIM
	 * country and mobile network type.
	 */
	private ShadowTelephonyManager tm;

	@Before
	public void setUp() {
		activity = AirRuntime.start();
		ctx = AirRuntime.context(new AppBaseExtension());
		tm = shadowOf(activity.getSystemService(android.telephony.TelephonyManager.class));
	}

	/**
	 * Returns the raw FREObject, which can be null (see d4NoSim), so callers unwrap it themselves.
	 */
	private FREObject call(String function, Object... args) throws Exception {
		return AirRuntime.call(ctx, function, args);
	}

	/**
	 * Throws if the function returned null, so use call for functions that can return nothing.
	 */
	private String callString(String function, Object... args) throws Exception {
		return call(function, args).getAsString();
	}

	/**
	 * A null type clears the active network; any other type becomes a connected network of that
	 * type. mobileType is set on the telephony shadow in every case, even for wifi or no network.
	 */
	private void net(Integer type, int mobileType) {
		tm.setNetworkType(mobileType);
		shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Clicks a button on the most recent alert dialog, then runs the main looper so the click's
	 * effects, such as events or a new dialog, are done before the test asserts; returns the
	 * dialog that was clicked.
	 */
	private AlertDialog click(int button) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return d;
	}

	@Test
	public void d1Vibration() throws Exception {
		ShadowVibrator v = shadowOf(activity.getSystemService(android.os.Vibrator.class));
		assertTrue(call("isSupported").getAsBool());
		// isSupported follows the vibrator shadow's hasVibrator flag.
		v.setHasVibrator(false);
		assertFalse(call("isSupported").getAsBool());
		// initNativeCode runs before vibrateDevice, which must start a vibration of exactly the
		// given 300 ms.
		call("initNativeCode");
		call("vibrateDevice", 300);
		assertTrue(v.isVibrating());
		assertEquals(300, v.getMilliseconds());
	}

	@Test
	public void d2UpdateApkOpensTheInstaller() throws Exception {
		// The APK name is resolved directly under the external storage directory and opened with
		// ACTION_VIEW and the package-archive MIME type.
		call("updateAPK", "game.apk");
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "game.apk")), i.getData());
	}

	@Test
	public void d3DeviceId() throws Exception {
		// getIMEI and getUDID both return the telephony device id.
		tm.setDeviceId("867530900000001");
		assertEquals("867530900000001", callString("getIMEI"));
		assertEquals("867530900000001", callString("getUDID"));
	}

	@Test
	public void d4OperatorAndCallingCode() throws Exception {
		// getIMSI returns the network operator code unchanged, and SIM country "cn" maps to
		// calling code 86.
		tm.setNetworkOperator("46000");
		tm.setSimCountryIso("cn");
		assertEquals("46000", callString("getIMSI"));
		assertEquals(86, call("GetCountryCode").getAsInt());
	}

	@Test
	public void d4NoSim() throws Exception {
		// With an empty operator and an empty SIM country, getIMSI returns "" and GetCountryCode
		// returns null; two toasts in total are expected across these calls.
		tm.setNetworkOperator("");
		assertEquals("", callString("getIMSI"));
		tm.setSimCountryIso("");
		assertNull(call("GetCountryCode"));
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void d5KeyHashIsBase64OfSha1() throws Exception {
		// The expected value is the SHA-1 of the signature bytes, Base64-encoded with the DEFAULT
		// flags, which end the string with a newline.
		Signature sig = new Signature("3082abcd");
		PackageManager pm = activity.getPackageManager();
		// Replaces the fixed certificate that AirRuntime.start installs, so the hash comes from
		// this one signature.
		shadowOf(pm).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] { sig };
		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(sig.toByteArray());
		assertEquals(Base64.encodeToString(sha1, Base64.DEFAULT), callString("GetKeyHash"));
	}

	@Test
	public void d6IsSetupAbsentAndPresent() throws Exception {
		// IsSetup is false before the shadow package manager installs the package and true after.
		assertFalse(call("IsSetup", "com.tencent.mm").getAsBool());
		PackageInfo p = new PackageInfo();
		p.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(p);
		assertTrue(call("IsSetup", "com.tencent.mm").getAsBool());
	}

	@Test
	public void d7NetworkStateMapsTypesTo0To5() throws Exception {
		// Each row is {connectivity type or -1 for none, telephony network type, expected state}:
		// none 0, wifi 1, EDGE 2, HSPA 3, LTE 4, NR 5, and ethernet also 5.
		int[][] cases = { { -1, 0, 0 }, { TYPE_WIFI, 0, 1 }, { TYPE_MOBILE, NETWORK_TYPE_EDGE, 2 },
				{ TYPE_MOBILE, NETWORK_TYPE_HSPA, 3 }, { TYPE_MOBILE, NETWORK_TYPE_LTE, 4 }, { TYPE_MOBILE, NETWORK_TYPE_NR, 5 }, { TYPE_ETHERNET, 0, 5 } };
		for (int[] k : cases) {
			// -1 is turned into null so that net() clears the active network.
			net(k[0] < 0 ? null : k[0], k[1]);
			assertEquals(k[2], call("GetNetworkState").getAsInt());
		}
	}

	@Test
	public void d8NetConnectOnline() throws Exception {
		// On a connected network each check sends one NETCONNECT_STATE event with the
		// GetNetworkState code, for example 4 for LTE and 5 for NR, and shows no dialog.
		net(TYPE_MOBILE, NETWORK_TYPE_LTE);
		call("checkNetConnect");
		assertEquals("NETCONNECT_STATE 4", events().get(0));
		net(TYPE_MOBILE, NETWORK_TYPE_NR);
		call("checkNetConnect");
		assertEquals("NETCONNECT_STATE 5", events().get(1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void d8NetConnectRetriesWhileOffline() throws Exception {
		// With no network, checkNetConnect shows a dialog. Pressing its positive button while
		// still offline shows a new dialog and sends no event; only after wifi comes up does the
		// next press send NETCONNECT_STATE 1.
		net(null, 0);
		call("checkNetConnect");
		AlertDialog first = click(AlertDialog.BUTTON_POSITIVE);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, again);
		assertTrue(again.isShowing());
		assertTrue(events().isEmpty());
		net(TYPE_WIFI, 0);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("[NETCONNECT_STATE 1]", events().toString());
	}

	@Test
	public void d9Dialogs() throws Exception {
		// The first argument becomes the dialog message; CreateNoButtonPopBoard shows a dialog
		// with only a message, and it stays showing.
		call("CreatePopBoard", "Quit?", "No", "Yes", "QUIT");
		assertEquals("Quit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		call("CreateNoButtonPopBoard", "Loading");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Loading", shadowOf(d).getMessage());
		assertTrue(d.isShowing());
	}

	@Test
	public void d9ButtonEvents() throws Exception {
		// The event code is the last argument. The level is L for the neutral button and R for the
		// positive button of a two-button board, and empty for the positive button of a one-button
		// board.
		call("CreatePopBoard", "Quit?", "No", "Yes", "QUIT");
		click(AlertDialog.BUTTON_NEUTRAL);
		call("CreatePopBoard", "Quit?", "No", "Yes", "QUIT");
		click(AlertDialog.BUTTON_POSITIVE);
		call("CreateOneButtonPopBoard", "Updated", "OK", "DONE");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("[QUIT L, QUIT R, DONE ]", events().toString());
	}

	@Test
	public void d10Hardware() throws Exception {
		// CPU name and maximum frequency are only checked to be non-null.
		assertNotNull(callString("getCpuName"));
		assertNotNull(callString("getMaxCpuFreq"));
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// Sets 6 GiB total (6 << 30 = 6442450944 bytes) and 1.5 GiB available (1536 << 20 =
		// 1610612736 bytes); the results must match Formatter.formatFileSize for the same
		// activity.
		mi.totalMem = 6L << 30;
		mi.availMem = 1536L << 20;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(mi);
		assertEquals(Formatter.formatFileSize(activity, mi.totalMem), callString("getTotalMemory"));
		assertEquals(Formatter.formatFileSize(activity, mi.availMem), callString("getAvailMemory"));
	}

	@Test
	public void d11SystemD13TimeD16Log() throws Exception {
		// getPhoneModel turns the comma into an underscore, so "Mi 9,SE" reads back as "Mi 9_SE".
		ShadowBuild.setModel("Mi 9,SE");
		assertEquals(Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT, callString("getAndroidOSInfor"));
		assertEquals(Build.VERSION.RELEASE, callString("getAndroidReleaseFunction"));
		assertEquals("Mi 9_SE", callString("getPhoneModel"));
		// firstLaunchTime is checked only for its shape: a four-digit year, two-digit month and
		// day with any separators, then HH:mm:ss.
		assertTrue(callString("firstLaunchTime").matches("\\d{4}\\D+\\d\\d\\D+\\d\\d\\D+\\d\\d:\\d\\d:\\d\\d"));
		// log writes its argument under the tag "alliance".
		call("log", "hello");
		assertEquals("hello", ShadowLog.getLogsForTag("alliance").get(0).msg);
	}

	@Test
	public void d12Addresses() throws Exception {
		// getWifiIpFunction joins the wifi IP and MAC with a space. getLocalIp must be either a
		// dotted IPv4 address not starting with 127. or empty, which the trailing alternative in
		// the regex allows.
		WifiInfo w = ShadowWifiInfo.newInstance();
		shadowOf(w).setInetAddress(InetAddress.getByName("192.168.1.5"));
		shadowOf(w).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(activity.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(w);
		assertEquals("192.168.1.5 aa:bb:cc:dd:ee:ff", callString("getWifiIpFunction"));
		assertEquals("aa:bb:cc:dd:ee:ff", callString("getMacAddressFunction"));
		String ip = callString("getLocalIp");
		assertTrue(ip, ip.matches("(\\d+\\.){3}\\d+|") && !ip.startsWith("127."));
	}

	@Test
	public void d14ToastD15NavigationBar() throws Exception {
		call("showToast", "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// hideVirtualNavigation sets the hide-navigation flag on the content view.
		call("hideVirtualNavigation");
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, activity.findViewById(android.R.id.content).getSystemUiVisibility());
	}

	@Test
	public void d17EmulatorAndRoot() throws Exception {
		// os.version is a JVM-wide property, so it is saved and put back in finally after the
		// emulator cases change it.
		String os = System.getProperty("os.version");
		try {
			// A perf kernel, a real-looking device id and the default model give false. Then each
			// of these alone gives true: model "sdk", a device id made of zeros, or an x86_64
			// kernel.
			System.setProperty("os.version", "4.14.117-perf");
			tm.setDeviceId("867530900000001");
			assertFalse(call("isEmulator").getAsBool());
			ShadowBuild.setModel("sdk");
			assertTrue(call("isEmulator").getAsBool());
			ShadowBuild.setModel("Pixel");
			tm.setDeviceId("000000000000000");
			assertTrue(call("isEmulator").getAsBool());
			tm.setDeviceId("867530900000001");
			System.setProperty("os.version", "3.10.0-x86_64");
			assertTrue(call("isEmulator").getAsBool());
		} finally {
			System.setProperty("os.version", os);
		}
		// hasRoot must be false under Robolectric.
		assertFalse(call("hasRoot").getAsBool());
	}

	@Test
	public void d18WebPageInDialog() throws Exception {
		// The URL must load in a WebView that is the first child of the showing dialog's content
		// view.
		call("startInerWebPage", "https://example.com/news");
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		WebView w = (WebView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/news", shadowOf(w).getLastLoadedUrl());
	}
}

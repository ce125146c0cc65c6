/*
 * Robolectric tests that call the common SDK extension's functions by name and check the answers,
 * status events and log lines, with SdkUC as the SDK that SdkMgr holds. Most tests call init(),
 * which starts the runtime for its AppEntry activity and calls initSDK, giving one "INIT_EVENT 01"
 * event. SdkMgr's instance and SdkUC.paid are static, so tearDown disposes the context, destroys
 * the instance and clears paid before the next test.
 */
package com.rensavio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.adobe.air.AirRuntime;
import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import com.netease.ntunisdk.SdkUC;
import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.SdkMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonSdkExtensionTest {
	/**
	 * What SdkUC.checkOrder reports while paid is false: status 3 with reason unpaid.
	 */
	private static final String UNPAID = "orderStatus=3, orderErrReason=unpaid";
	private FREContext ctx;

	@Before
	public void setUp() {
		ctx = AirRuntime.context(new CommonSdkExtension());
	}

	@After
	public void tearDown() {
		ctx.dispose();
		SdkMgr.destroyInst();
		SdkUC.paid = false;
	}

	/**
	 * String.valueOf turns a null result into "null", which is why several asserts expect that
	 * text.
	 */
	private String call(String function, Object... args) throws Exception {
		return String.valueOf(AirRuntime.call(ctx, function, args));
	}

	/**
	 * The runtime is started before initSDK, and its AppEntry is returned so a test can check that
	 * it finishes.
	 */
	private AppEntry init() throws Exception {
		AppEntry a = AirRuntime.start();
		call("initSDK");
		return a;
	}

	private List<String> events() {
		return AirRuntime.events();
	}

	private String last() {
		List<String> e = events();
		return e.get(e.size() - 1);
	}

	private boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) {
			if (i.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks an order with description "d" and etc "e", then returns the newest event, the order
	 * check's reply.
	 */
	private String order(String pid, String oid) throws Exception {
		call("checkOrder", pid, oid, "d", "e");
		return last();
	}

	@Test
	public void u1InitSdk() throws Exception {
		init();
		assertEquals(Collections.singletonList("INIT_EVENT 01"), events());
	}

	@Test
	public void u2Login() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "u2dev");
		init();
		assertEquals("false", call("hasLoginSDK"));
		SdkMgr.getInst().setLeaveSdkListener(code -> { }, ConstProp.LISTENER_CB_GL);
		call("loginSDK");
		assertEquals("LOGIN_EVENT 0", last());
		assertEquals("true", call("hasLoginSDK"));
		// SdkUC.login sets UIN to 10001 and SESSION to a random UUID.
		assertEquals("10001", call("getUid"));
		assertNotEquals("null", call("getSession"));
		assertEquals("null", call("getUserID"));
		assertEquals("u2dev", call("getDevid"));
	}

	@Test
	public void u3Logout() throws Exception {
		init();
		call("loginSDK");
		assertEquals("true", call("hasLogOutSDK"));
		call("logoutSDK");
		assertEquals("LOGOUT_EVENT 0", last());
		assertEquals("false", call("hasLoginSDK"));
		// SdkUC.logout resets the common properties, so uid and session read back as "null".
		assertEquals("null", call("getUid"));
		assertEquals("null", call("getSession"));
	}

	@Test
	public void u4SwitchAccount() throws Exception {
		init();
		call("loginSDK");
		String session = call("getSession");
		call("sdkSwitchAccount");
		List<String> e = events();
		// SdkUC.switchAccount runs logout then login, so the last two events come in that order,
		// and the new session is a fresh UUID.
		assertEquals(List.of("LOGOUT_EVENT 0", "LOGIN_EVENT 0"), e.subList(e.size() - 2, e.size()));
		assertEquals("true", call("hasLoginSDK"));
		assertNotEquals(session, call("getSession"));
	}

	@Test
	public void u5Manager() throws Exception {
		init();
		assertEquals("true", call("hasManager"));
		call("openManager");
		assertTrue(logged("SdkUC", "openManager"));
	}

	@Test
	public void u6ProductsAndOrders() throws Exception {
		init();
		call("regProduct", "u6.gem", "Gem", 6.0);
		// Unpaid, so status 3; no channel is set, giving orderChannel=null.
		assertEquals("ORDERCHECK_EVENT productId=u6.gem, orderId=o6, orderDesc=d, orderEtc=e, " + UNPAID
				+ ", orderChannel=null", order("u6.gem", "o6"));
		assertEquals("", call("getPayChannel"));
	}

	@Test
	public void u7Exit() throws Exception {
		AppEntry a = init();
		assertEquals("true", call("hasExitView"));
		// SdkUC.openExitView calls exitDone, which is expected to finish the activity.
		call("openExitView");
		assertTrue(a.isFinishing());
		SdkMgr.destroyInst();
		AppEntry b = init();
		call("loginSDK");
		call("exit");
		assertTrue(b.isFinishing());
		assertEquals("false", call("hasLoginSDK"));
	}

	@Test
	public void u8ChannelFacts() throws Exception {
		init();
		assertEquals("uc_platform", call("getSdkChannel"));
		assertEquals("uc", call("getSdkAppChannel"));
		assertEquals("ad", call("getSdkPlatform"));
		assertEquals("1.0", call("sdkGetSdkVersion"));
	}

	@Test
	public void u9Properties() throws Exception {
		init();
		call("setPropStr", "u9.s", "v");
		call("setPropInt", "u9.i", 9);
		assertEquals("v", call("sdkGetPropStr", "u9.s"));
		assertEquals("9", call("sdkGetPropInt", "u9.i", 0));
		// A missing key (u9.none) or a value that is not an integer (u9.s holds "v") gives back
		// the default.
		assertEquals("5", call("sdkGetPropInt", "u9.none", 5));
		assertEquals("4", call("sdkGetPropInt", "u9.s", 4));
	}

	@Test
	public void u10UserInfo() throws Exception {
		init();
		call("setUserInfo", "USERINFO_NAME", "hero");
		assertEquals("hero", call("sdkGetPropStr", "USERINFO_NAME"));
		call("upLoadUserInfo");
		assertTrue(logged("SdkUC", "upLoadUserInfo"));
	}

	@Test
	public void u11FloatView() throws Exception {
		init();
		call("setSdkFloatView", true);
		assertTrue(logged("SdkUC", "setFloatBtnVisible true"));
	}

	@Test
	public void u12Log() throws Exception {
		init();
		call("log", "u12 hello");
		assertTrue(logged("CJ", "u12 hello"));
	}

	@Test
	public void u13Lifecycle() throws Exception {
		// setup() creates, starts and resumes the activity, and AppEntry.onCreate makes it the
		// wrapper's activity, all before the recorder below exists.
		ActivityController<AppEntry> c = Robolectric.buildActivity(AppEntry.class).setup();
		Configuration land = new Configuration(c.get().getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		List<String> seen = new ArrayList<String>();
		// SdkMgr's private static inst is replaced by reflection with a SdkUC that records each
		// lifecycle call, before initSDK, so what the extension forwards reaches the recorder.
		Field inst = SdkMgr.class.getDeclaredField("inst");
		inst.setAccessible(true);
		inst.set(null, new SdkUC(c.get()) {
			public void sdkOnStart() { seen.add("start"); }
			public void sdkOnRestart() { seen.add("restart"); }
			public void sdkOnResume() { seen.add("resume"); }
			public void sdkOnPause() { seen.add("pause"); }
			public void sdkOnStop() { seen.add("stop"); }
			public void sdkOnConfigurationChanged(Configuration n) { seen.add("config " + n.orientation); }
			public void sdkOnActivityResult(int r, int s, Intent d) { seen.add("result " + r + s); }
		});
		call("initSDK");
		assertEquals("INIT_EVENT 01", last());
		// Android runs onRestart then onStart, hence restart before start in the expected list;
		// landscape is orientation 2.
		c.pause().stop().restart().resume().configurationChange(land);
		// Request code 3 and result code 4 are recorded concatenated as "result 34".
		shadowOf(c.get()).callOnActivityResult(3, 4, new Intent());
		// Destroy adds nothing to seen; it shows only as the DESTROYED log line, and SdkMgr's
		// instance still exists afterwards.
		c.pause().stop().destroy();
		assertEquals(List.of("pause", "stop", "restart", "start", "resume", "config 2", "result 34", "pause", "stop"), seen);
		assertTrue(logged("CJ", "onActivityStateChanged:RESTARTED") && logged("CJ", "onActivityStateChanged:DESTROYED"));
		assertNotEquals(null, SdkMgr.getInst());
	}

	@Test
	public void ntInitOnlyOnceAndReadConfig() throws Exception {
		init();
		call("initSDK");
		assertEquals(Collections.singletonList("INIT_EVENT 01"), events());
		assertEquals("jsll", call("sdkGetPropStr", "GAMEID"));
		assertEquals("123456", call("sdkGetPropStr", "APPID"));
		assertEquals("null", call("sdkGetPropStr", "APP_KEY"));
	}

	@Test
	public void fullUinAfterLogin() throws Exception {
		init();
		// FULL_UIN is unset until login, then joins uid 10001, "@", platform ad, channel
		// uc_platform and a fixed suffix.
		assertEquals("null", call("sdkGetPropStr", "FULL_UIN"));
		call("loginSDK");
		assertEquals("10001@ad.uc_platform.win.163.com", call("sdkGetPropStr", "FULL_UIN"));
	}

	@Test
	public void ntCheckOrderRules() throws Exception {
		init();
		// An unregistered product gives status 7 with a reason naming it; an empty order id gives
		// status 8.
		assertTrue(order("r.none", "o1").contains("orderStatus=7, orderErrReason=道具编号 r.none 不存在"));
		call("regProduct", "r.gem", "Gem", 1.0);
		assertTrue(order("r.gem", "").contains("orderStatus=8, orderErrReason=订单号为空"));
		// %64d pads 0 with 63 spaces to width 64, and turning spaces into 6 gives 63 sixes and a
		// 0, a 64-character id; the extra "6" below makes 65, which gets status 8.
		String id = String.format("%64d", 0).replace(' ', '6');
		assertTrue(order("r.gem", id + "6").contains("orderStatus=8, orderErrReason=订单号超长"));
		// Exactly 64 characters is accepted and reaches SdkUC, which answers unpaid; the same id
		// checked again gives status 0 and a null reason.
		assertTrue(order("r.gem", id).contains(UNPAID));
		assertTrue(order("r.gem", id).contains("orderStatus=0, orderErrReason=null"));
	}
}

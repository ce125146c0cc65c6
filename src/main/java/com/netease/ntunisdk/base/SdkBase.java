/*
 * Serves as the shared base for channel SDK adapters: one instance holds a map of further adapters
 * keyed by channel name, and most nt-prefixed entry points hop to the Activity's UI thread before
 * they forward the call. From there the call goes to every mapped adapter and then to this one, to
 * the one adapter whose feature flag is set, or to the adapter that matches an order's channel.
 * Configuration and runtime state live in one string property table, filled from the device id and
 * from a JSON asset named after the channel. Completion methods such as loginDone hand results
 * back either on the current thread or through runOnGLThread. runOnGLThread buffers work until the
 * GL surface reports itself valid. setCtx runs inside the constructor, so a subclass's getChannel
 * is already called during construction, before the subclass's own fields are initialised.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class SdkBase implements GamerInterface, SurfaceHolder.Callback {

	/**
	 * Context given at construction; nearly every nt method casts it to Activity, so those methods
	 * need an Activity here, and resetFields sets it to null.
	 */
	protected Context myCtx = null;
	
	/**
	 * Callback targets for the finish methods. Each setter stores its thread choice as a
	 * *_CALLER_THREAD property, and the matching finish method reads that property to pick the
	 * thread.
	 */
	private OnLoginDoneListener loginListener = null;
	private OnOrderCheckListener orderListener = null;
    private OnLogoutDoneListener logoutListener = null;
    private OnLeaveSdkListener leaveListener = null;
	private OnContinueListener continueListener = null;
	private OnExitListener exitViewListener = null;
	/**
	 * Shared by the friend-apply, friend-list, invitee, own-account and Daren result methods, all
	 * of which read FRIEND_CALLER_THREAD.
	 */
	private QueryFriendListener friendListener = null;
	private QueryRankListener rankListener = null;	
	private OnShareListener shareListener = null;
	private OnQuerySkuDetailsListener querySkuDetailsListener = null;
	
	/**
	 * Filled asynchronously by setCtx through runOnUiThread, so it stays 0 until that runnable has
	 * run; in this class it is read only by the thread assertions.
	 */
	protected long uiThreadId = 0;
	/**
	 * Stays null until setGlView; runOnGLThread only touches it while isSurfaceViewValid is true,
	 * and that flag can only turn true once setGlView has registered this object as a surface
	 * callback.
	 */
	private GLSurfaceView glView = null;
	/**
	 * GL-bound callbacks parked while no surface is valid, kept in arrival order until
	 * surfaceChanged forwards them.
	 */
	private BlockingQueue<Runnable> runnableQueue = new LinkedBlockingQueue<Runnable>();
	private boolean isSurfaceViewValid = false;

	private static final String TAG = "UniSDK Base";

	/**
	 * Order ids already passed to ntCheckOrder, each mapped to the local time it was first seen as
	 * yyyyMMddHHmmss; a repeated id is answered at once without validation or dispatch.
	 */
	private Map<String, String> payHisMap = new HashMap<String, String>();
	
	/**
	 * Extra adapters keyed by channel name. As a HashMap its iteration order is unspecified, which
	 * decides which adapter wins in the first-match loops (ntOpenManager, ntOpenPauseView,
	 * ntOpenExitView) and the order in which initAllSdk initialises them.
	 */
	protected Map<String,SdkBase> sdkInstMap = new HashMap<String,SdkBase>();

	/**
	 * Hashtable accepts no null keys or values, which is why setPropStr removes an entry when
	 * given null instead of storing it.
	 */
	private Hashtable<String, String> propDict = new Hashtable<String, String>();
	/**
	 * One-shot guard read and set by hasInitAlready; only resetFields clears it again.
	 */
	private boolean hasInit = false;

    protected static String IMEI = null;

	private Hashtable<String, String> userInfoDict = new Hashtable<String, String>();

	/**
	 * Because setCtx runs here, readConfig and getChannel execute before any subclass field
	 * initialiser or constructor body.
	 */
	public SdkBase(Context ctx) {
		setCtx(ctx);
	}

	/**
	 * While a surface exists, the runnable goes straight to the GLSurfaceView's event queue.
	 * Otherwise it waits in runnableQueue until the next surfaceChanged with a valid surface.
	 * Before setGlView the flag is false, so GL callbacks are buffered rather than sent to a null
	 * view.
	 */
	protected void runOnGLThread(Runnable runner) {
		if (isSurfaceViewValid)
			glView.queueEvent(runner);
		else
			runnableQueue.add(runner);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// SurfaceHolder calls surfaceChanged at least once after surfaceCreated, so callbacks
		// buffered before the surface existed are forwarded as soon as its size is known, in the
		// order they were queued.
		if (isSurfaceViewValid) {
			Iterator<Runnable> iter = runnableQueue.iterator();
			while (iter.hasNext()) {
				Runnable runner = iter.next();
				glView.queueEvent(runner);
			}
			// Emptied after forwarding so a later size change does not queue the same runnables a
			// second time.
			runnableQueue.clear();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isSurfaceViewValid = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// From here on runOnGLThread buffers again instead of posting to a surface that is gone.
		isSurfaceViewValid = false;
	}


	/**
	 * Order matters: the device id properties are set first, then readConfig copies only keys that
	 * are still unset, and the APP_CHANNEL fallback runs last. As a result, a value from the
	 * channel's _data asset beats distro_id, and distro_id beats the placeholder.
	 */
	public void setCtx(Context ctx) {
		myCtx = ctx;
		if (myCtx instanceof Activity) {
			// ANDROID_ID is stored under both DEVICE_ID and UDID, and only for an Activity
			// context; for any other Context both stay unset and getDeviceId returns
			// "unknown_device".
			String deviceid =Settings.Secure.getString(myCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
            setPropStr("DEVICE_ID", deviceid);
            setPropStr("UDID", deviceid);
			Activity ap = (Activity) ctx;
			// runOnUiThread runs at once when already on the UI thread and otherwise posts, so
			// uiThreadId may still be 0 when setCtx returns.
			ap.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					uiThreadId = Thread.currentThread().getId();
				}
			});
		}
		readConfig();
		// An empty string counts as missing, so a config that sets APP_CHANNEL to "" still falls
		// through to distro_id or the placeholder.
		if(getAppChannel() == null || "".equals(getAppChannel())){
			String distroId = getDistroId();
			if(distroId != null && !"".equals(distroId)) {
				setPropStr("APP_CHANNEL",distroId);
			} else {
				setPropStr("APP_CHANNEL","please_input_appchannel");
			}
		}
	}

	/**
	 * Joins the asset's lines without their line breaks, parses the result as one JSON object and
	 * returns its distro_id. A missing file, invalid JSON or a missing key is swallowed, and the
	 * method returns null.
	 */
	private String getDistroId() {
		String distroId = null;
		try (BufferedReader bufReader = new BufferedReader( new InputStreamReader(myCtx.getAssets().open("com.netease.apk_distro/config.json")) )) {
			StringBuilder buffer = new StringBuilder();
			String line = "";
			while( (line = bufReader.readLine()) != null ){
				buffer.append(line);
			}
			JSONObject jn = new JSONObject( buffer.toString() );
			distroId = jn.getString("distro_id");
		} catch (IOException e) {
		} catch (JSONException e) {
		}
		return distroId;
	}

	/**
	 * Merges instead of replacing: a later call adds channels or overwrites an existing channel
	 * key, and a null map is ignored.
	 */
	void setSdkMap(Map<String, SdkBase> sdks) {
		if(sdks != null) {
			sdkInstMap.putAll(sdks);
		}
	}

	public String getUdid() {
		return getPropStr("UDID");
	}

	/**
	 * Copies a config entry only when the key is present, can be read as a string and has no value
	 * yet in propDict. If APP_CHANNEL is already set, for example, the file's APP_CHANNEL is
	 * ignored. A failed read is only logged.
	 */
	protected void doConfigVal(JSONObject conf, String name) {
		String val = null;
		if (conf.has(name)) {
			try {
				val = conf.getString(name);
			} catch (JSONException e) {
				Log.d(TAG, "no tag:" + name);
			}
			if (val != null && (getPropStr(name) == null)) {
				Log.d(TAG, "doConfigVal:" + name + "->" + val);
				setPropStr(name, val);
			}
		}

	}

	/**
	 * Reads the asset named getChannel() + "_data" (a channel "abc" reads "abc_data") with a
	 * single read of available() bytes. An empty asset returns at once, and a missing one logs and
	 * leaves data null, so no property changes.
	 */
	protected void readConfig() {
		String fileName = getChannel() + "_data";
		byte[] data = null;
		try (InputStream is = myCtx.getAssets().open(fileName, AssetManager.ACCESS_BUFFER)) {
			 int index = is.available();
			 if(index==0){
			 return;
			 }
			 data =  new byte[index];
			 is.read(data);
		} catch (IOException e) {
			Log.i(TAG, getChannel() + "_data config not found");		
		}
		String jsonString =  null;
        // The content must start with the two bytes { and "; a file that begins with whitespace or
        // a byte-order mark is handled like a missing one and only logged as null.
        if (data != null && data[0] == '{' && data[1] == '"') {
			try {
				jsonString = new String(data, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {

			}
		}
		if (jsonString == null) {
			Log.d(TAG, fileName + " is null");
		} else {
			// Full-width colon and curly quotes typed in place of JSON punctuation are reported as
			// an error, but parsing still goes ahead.
			if (jsonString.contains("：") ||
					jsonString.contains("“") || jsonString.contains("”")
					) {
				Log.e(TAG,fileName+"包含中文特殊字符");

			}

			// Since the bytes start with an object, nextValue yields a JSONObject or throws before
			// any doConfigVal runs, so a parse failure copies no key at all.
			JSONTokener parser = new JSONTokener(jsonString);
			try {
				JSONObject conf = (JSONObject) parser.nextValue();
				// Only the keys named below are copied; any other key in the file is ignored, so a
				// new setting needs its own line here.
				doConfigVal(conf, "GAMEID");
				doConfigVal(conf, "APP_KEY");
				doConfigVal(conf, "APP_SECRET");
				doConfigVal(conf, "APPID");
				doConfigVal(conf, "APP_NAME");
				doConfigVal(conf, "SCR_ORIENTATION");
				doConfigVal(conf, "CPID");
				doConfigVal(conf, "CP_KEY");
				doConfigVal(conf, "SERVER_ID");
				doConfigVal(conf, "PAY_CB_URL");
				doConfigVal(conf, "RSA_PRIVATE");
				doConfigVal(conf, "RSA_PUBLIC");
				doConfigVal(conf, "SDK_UPDATE_CHECK_STRICT");
				doConfigVal(conf, "BUOY_PRIVATEKEY");
				doConfigVal(conf, "USER_ID");
				doConfigVal(conf, "PACKET_ID");
				doConfigVal(conf, "EXCHANGE_RATE");
				doConfigVal(conf, "EXCHANGE_UNIT");
				doConfigVal(conf, "CHANNEL_ID");
				doConfigVal(conf, "SPLASH");
				doConfigVal(conf, "SPLASH_TIME");
				doConfigVal(conf, "SPLASH_COLOR");
				doConfigVal(conf, "DEBUG_MODE");
				doConfigVal(conf,"APP_CHANNEL");
				doConfigVal(conf,"LAUNCHER_NAME");
				doConfigVal(conf, "APPSFLYER_DEV_KEY");
				doConfigVal(conf, "ADVERTISER_APPID");
				doConfigVal(conf, "TIMELINE_KEY");
				doConfigVal(conf, "PLATFORM_KEY");
				doConfigVal(conf, "GAME_REGION");
				doConfigVal(conf, "GAME_ENGINE");
				doConfigVal(conf, "CC_SHOW_FPS_SETTING");
				doConfigVal(conf, "CC_DEFAULT_FPS");
				doConfigVal(conf, "PAYTYPE");
				doConfigVal(conf, "PAYCODE");
				doConfigVal(conf, "MONTHTYPE");
				doConfigVal(conf, "LIANYUN");
				doConfigVal(conf, "SINGLE_CB");
				doConfigVal(conf, "DK_APPID");
				doConfigVal(conf, "DK_APP_KEY");
				doConfigVal(conf, "SHARE_QQ_API");
				doConfigVal(conf, "SHARE_WEIBO_API");
				doConfigVal(conf, "SHARE_WEIXIN_API");
				doConfigVal(conf, "SHARE_YIXIN_API");
				doConfigVal(conf, "ENABLE_EXLOGIN_GUEST");
				doConfigVal(conf, "DATA_REPORT_MODE");
			} catch (JSONException e) {
				Log.i(TAG, getChannel() + "_data config parse to json error");
			}
		}
	}
	
	/**
	 * Unlike the order, exit, friend, rank, share and SKU setters, this one does not pass the
	 * listener on to the mapped adapters.
	 */
	public void setLoginListener(OnLoginDoneListener loginL, int thread) {
		loginListener = loginL;
		setPropInt("LOGIN_CALLER_THREAD", thread);	
	}
	
	public void setLogoutListener(OnLogoutDoneListener logoutL, int thread) {
		logoutListener = logoutL;
		setPropInt("LOGOUT_CALLER_THREAD", thread);
	}

	public void setLeaveSdkListener(OnLeaveSdkListener leaveL, int thread) {
		leaveListener = leaveL;
		setPropInt("LEAVE_SDK_CALLER_THREAD", thread);
	}
	
	/**
	 * Passes the listener to every mapped adapter first, recursing into their own maps, so
	 * checkOrderDone reaches the same listener whichever adapter ran the check.
	 */
	public void setOrderListener(OnOrderCheckListener orderL, int thread) {
		for (String key:sdkInstMap.keySet()){
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setOrderListener(orderL,thread);
		}
		orderListener = orderL;
		setPropInt("ORDER_CALLER_THREAD", thread);
	}
	
	public void setContinueListener(OnContinueListener continueL, int thread) {
		continueListener = continueL;
		setPropInt("CONTINUE_CALLER_THREAD", thread);	
	}
	
	public void setExitListener(OnExitListener exitL, int thread) {
		for (String key:sdkInstMap.keySet()){
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setExitListener(exitL, thread);
		}
		exitViewListener = exitL;
		setPropInt("EXIT_CALLER_THREAD", thread);
	}
	public abstract void login();
	abstract public String getLoginUid();
	abstract public String getLoginSession();
	/**
	 * curThread is captured only for the log line; login itself runs on the UI thread.
	 */
	public void ntLogin() {
		final long curThread = Thread.currentThread().getId();
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "cur thread:"+ curThread + ",ui thread:"+Thread.currentThread().getId());
				login();
			}
		});	
	}
	
	/**
	 * Stores LOGIN_CHANNEL before dispatching, so the listener can read which channel finished the
	 * login. A LOGIN_CALLER_THREAD equal to ConstProp.LISTENER_CB_GL routes through runOnGLThread;
	 * any other value, including an unset one that defaults to LISTENER_CB_UI, calls the listener
	 * directly on the current thread.
	 */
	public void loginDone(final int code) {
    	setPropStr("LOGIN_CHANNEL", getChannel());
		// Java assertions run only when they are enabled; otherwise a missing listener shows up as
		// a NullPointerException at the call below.
		assert (loginListener != null) : "OnLoginDoneListener not set";
		assert (uiThreadId == Thread.currentThread().getId()) : "loginDone function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("LOGIN_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			Log.i(TAG, "runOnUIThread, loginDone: code=" + code + ", current thread=" + Thread.currentThread().getId());
			loginListener.loginDone(code);
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "runOnGLThread, loginDone: code=" + code + ", current thread=" + Thread.currentThread().getId());
					loginListener.loginDone(code);
				}
			});
		}
	}
	
	/**
	 * No-op hooks; ntGameLoginSuccess calls queryInventory and ntConsume calls consume.
	 */
	protected void queryInventory() {}
	protected void consume(OrderInfo order) {}
	public abstract void checkOrder(OrderInfo oi);
	/**
	 * Checks run in a fixed order: known product, duplicate id, then empty id, length and routing.
	 * Trace: a known product with new id "A1" is recorded in payHisMap, passes the empty and
	 * length checks, and with an empty order channel falls back to getChannel(), so this adapter's
	 * checkOrder runs. A second call with "A1" is handed straight to checkOrderDone unchanged.
	 */
	public void ntCheckOrder(final OrderInfo order) {
    	final long curThread = Thread.currentThread().getId();
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "cur thread:"+ curThread + ",ui thread:"+uiThreadId);
				// An unknown product gets status 7 and a reason and is returned without being
				// recorded in payHisMap, so a retry is checked again in full.
				if (!OrderInfo.hasProduct(order.getProductId())) {
					order.setOrderStatus(7);
					order.setOrderErrReason("道具编号 " + order.getProductId() + " 不存在");
					checkOrderDone(order);
				} else if(payHisMap.containsKey(order.getOrderId())) {
					Log.e(TAG,"repeated orderId");
					checkOrderDone(order);
				} else {
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    // The id is recorded before the empty and length checks, so an empty, null or
                    // too-long id is also remembered and its retry takes the duplicate path.
                    // HashMap accepts a null key, and TextUtils.isEmpty treats null as empty.
                    payHisMap.put(order.getOrderId(), df.format(new Date()) );
                    if(TextUtils.isEmpty(order.getOrderId())){
                        order.setOrderStatus(8);
                        order.setOrderErrReason("订单号为空");
                        checkOrderDone(order);
					} else if(!isValidOrderId(order.getOrderId())) {
						order.setOrderStatus(8);
						order.setOrderErrReason("订单号超长");
						checkOrderDone(order);
					} else {
						String payChannel = order.getOrderChannel();
						if (TextUtils.isEmpty(payChannel)) {
							payChannel = getChannel();
							Log.w(TAG, "payChannel is null, use login channel: " + payChannel);
						}

						Log.i(TAG, "try ntCheckOrder, pid=" + order.getProductId() + ", payChannel=" + payChannel + ", orderId=" + order.getOrderId());
						
						// An order whose channel is this adapter's goes to its own checkOrder; any
						// other goes to the mapped adapter of that name, or back to this one when
						// no such adapter exists.
						if (payChannel.equals(getChannel())) {
							checkOrder(order);
						} else {
							SdkBase sdkBase = sdkInstMap.get(payChannel);
							if (sdkBase == null) {
								Log.w(TAG, "orderChannel SdkBase is null, use login channel: " + getChannel());
								checkOrder(order);
							} else {
								sdkBase.checkOrder(order);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Returns the first key of sdkPids, in that map's iteration order, that names a mapped
	 * adapter; the values are not read. Telecom channels are skipped when the IMSI check fails,
	 * unless exactly one telecom adapter is mapped. If nothing matches, the result is
	 * getChannel().
	 */
	public String choosePayChannel(Map<String, String> sdkPids) {
		String defaultPayChannel = getChannel();
		Log.i(TAG, "defaultChannel: " + defaultPayChannel);

		if (sdkPids == null || sdkPids.size() == 0) {
			Log.i(TAG, "sdkPids is null, use  defaultPayChannel: " + defaultPayChannel);
			return defaultPayChannel;
		}

		if (sdkInstMap.isEmpty() ) {
			Log.i(TAG, "sdkInstMap is empty, use  defaultPayChannel: " + defaultPayChannel);
			return defaultPayChannel;
		}

		// Counting telecom adapters decides whether the IMSI check is needed. Example: with
		// mm_10086 and wo_app both mapped the count is 2, so a wanted mm_10086 is skipped on a
		// device whose IMSI yields wo_app.
		int telecomInstCnt = 0;
		for (String apkHasChannel: sdkInstMap.keySet()) {
			if (isTelecomChannel(apkHasChannel)) {
				telecomInstCnt++;
			}
		}
		Log.i(TAG, "telecomInstCnt: " + telecomInstCnt);

		Iterator<String> it = sdkPids.keySet().iterator();
		while (it.hasNext()) {
			String wantChannel = it.next();
			//判断imsi跟支付包一致
			if (isTelecomChannel(wantChannel) && telecomInstCnt != 1) {
				if (!isValidTelecomChannel(wantChannel))
					continue;
			}
			SdkBase wantSdkBase = sdkInstMap.get(wantChannel);
			if (wantSdkBase != null) {
				defaultPayChannel = wantChannel;
				Log.i(TAG, "choose payChannel: " + wantChannel);
				return defaultPayChannel;
			}
		}

		Log.i(TAG, "sdkInstMap dont match, use  defaultPayChannel: " +defaultPayChannel);

		return defaultPayChannel;
	}

	/**
	 * Maps the subscriber id prefix to one of three fixed channel names; a null id or an unlisted
	 * prefix yields "CHANNEL_UNKNOW".
	 */
	public String getChannelByImsi() {
		TelephonyManager telephonyManager = (TelephonyManager) myCtx.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSubscriberId();
		if (IMSI == null) {
			return "CHANNEL_UNKNOW";
		} else if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
			return "mm_10086";
		} else if (IMSI.startsWith("46001")) {
			return "wo_app";
		} else if (IMSI.startsWith("46003")) {
			return "play_telecom";
		}
		return "CHANNEL_UNKNOW";
	}

	public void setFloatBtnVisible(boolean v) {

	}

	/**
	 * Applies the flag to every mapped adapter on the UI thread and then to this one.
	 */
	public void ntSetFloatBtnVisible(final boolean v) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (String key : sdkInstMap.keySet()) {
					SdkBase sdkBase = sdkInstMap.get(key);
					sdkBase.setFloatBtnVisible(v);
				}
				setFloatBtnVisible(v);
			}
		});
	}
	
	/**
	 * Same thread choice as loginDone, driven by ORDER_CALLER_THREAD; a mapped adapter reads its
	 * own copy of that property, which setOrderListener propagated.
	 */
	public void checkOrderDone(final OrderInfo oi) {
		assert (orderListener != null) : "OnOrderCheckListener not set";
		assert (uiThreadId == Thread.currentThread().getId()) : "checkOrderDone function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("ORDER_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			orderListener.orderCheckDone(oi);
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					orderListener.orderCheckDone(oi);
				}
			});
		}
	}
	
	/**
	 * Hook that initAllSdk calls with the DEBUG_MODE property before each adapter's init.
	 */
	public void setDebugMode(boolean debugOn) {
	}

	public abstract void logout();
	public void ntLogout() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				logout();
			}
		});	
	}
	
	/**
	 * Dispatches like loginDone but reads LOGOUT_CALLER_THREAD and does not record a channel.
	 */
	public void logoutDone(final int code) {
		assert (logoutListener != null) : "OnLogoutDoneListener not set";
		assert (uiThreadId == Thread.currentThread().getId()) : "logoutDone function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("LOGOUT_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			logoutListener.logoutDone(code);
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					logoutListener.logoutDone(code);
				}
			});
		}
	}
	
	/**
	 * Returns quietly when no listener is set, unlike loginDone and logoutDone, which only assert.
	 */
	public void continueDone() {
		if (continueListener == null) {
			return;
		}
		assert (uiThreadId == Thread.currentThread().getId()) : "continueDone function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("CONTINUE_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			continueListener.continueGame();
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					continueListener.continueGame();
				}
			});
		}
	}
	
	public abstract void upLoadUserInfo();
	
	public void exitDone() {
		if (exitViewListener == null) {
			return;
		}
		assert (uiThreadId == Thread.currentThread().getId()) : "exitDone function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("EXIT_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			exitViewListener.exitApp();
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					exitViewListener.exitApp();
				}
			});
		}
	}
	
	/**
	 * Shares EXIT_CALLER_THREAD with exitDone because both report to the same exit listener.
	 */
	public void openExitViewFailed() {
		if (exitViewListener == null) {
			return;
		}
		assert (uiThreadId == Thread.currentThread().getId()) : "openExitViewFailed function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("EXIT_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			exitViewListener.onOpenExitViewFailed();
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					exitViewListener.onOpenExitViewFailed();
				}
			});
		}
	}
	
	/**
	 * Returns quietly without a listener; otherwise dispatches like loginDone using
	 * LEAVE_SDK_CALLER_THREAD.
	 */
	public void leaveSdk(final int code) {
		if (leaveListener == null) {
			return;
		}
		assert (uiThreadId == Thread.currentThread().getId()) : "leaveSdk function can only by execute in UI thread";
		
		if (ConstProp.LISTENER_CB_GL != getPropInt("LEAVE_SDK_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			Log.i(TAG, "leave sdk : current thread:" + Thread.currentThread().getId());
			leaveListener.leaveSdk(code);
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "leave sdk : current thread:" + Thread.currentThread().getId());
					leaveListener.leaveSdk(code);
				}
			});
		}
	}
	
	/**
	 * Each mapped adapter's exit runs first, then resetFields. Afterwards myCtx is null and
	 * hasInit is false, so nt methods need setCtx and setSdkMap again, and ntInit runs a full init
	 * chain again.
	 */
	public void exit() {
		for (String key : sdkInstMap.keySet()){
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.exit();
		}
		resetFields();
	}

	/**
	 * Clearing propDict also drops everything readConfig loaded; only setCtx reloads it.
	 */
	protected void resetFields() {
		hasInit=false;
		isSurfaceViewValid=false;
		uiThreadId = 0;
		myCtx=null;
		loginListener=null;
		orderListener=null;
		logoutListener=null;
		leaveListener=null;
		continueListener=null;
		exitViewListener=null;
		glView = null;
		if(null!=runnableQueue) {
			runnableQueue.clear();
		}
		if(null!=propDict) {
			propDict.clear();
		}
		if(null!=userInfoDict) {
			userInfoDict.clear();
		}
		if(null!=payHisMap) {
			payHisMap.clear();
		}

		if(null!=sdkInstMap){
			// Mapped adapters are reset before the map is cleared, because after clear() they can
			// no longer be reached from here.
			for (String key:sdkInstMap.keySet()){
				sdkInstMap.get(key).resetFields();
			}
			sdkInstMap.clear();
		}

	}
	
	/**
	 * Gated by hasFeature, which also counts mapped adapters. On the UI thread, this adapter's own
	 * flag takes priority; otherwise the first mapped adapter with the flag set, in HashMap order,
	 * opens its manager and the search stops.
	 */
	public void ntOpenManager() {
		if (hasFeature("FEATURE_HAS_MANAGER")) {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(getPropInt("FEATURE_HAS_MANAGER", 0) == 0){
						for (String key:sdkInstMap.keySet()){	
							SdkBase sdkBase = sdkInstMap.get(key);
							if(sdkBase.getPropInt("FEATURE_HAS_MANAGER", 0) != 0){
								sdkBase.openManager();
								break;
							}
						}
					}else{
						openManager();
					}
					
				}
			});
		}
	}
	
	public void switchAccount() {};
	/**
	 * Runs only when this adapter or one of the mapped ones has FEATURE_HAS_SWITCH_ACCOUNT set to
	 * a nonzero integer.
	 */
	public void ntSwitchAccount() {
		if (hasFeature("FEATURE_HAS_SWITCH_ACCOUNT")) {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!hasFeature("FEATURE_HAS_SWITCH_ACCOUNT")) {
						for (String key:sdkInstMap.keySet()){	
							SdkBase sdkBase = sdkInstMap.get(key);
							if(sdkBase.hasFeature("FEATURE_HAS_SWITCH_ACCOUNT")){
								sdkBase.switchAccount();
								break;
							}
						}
					}else{
						switchAccount();
					}
				}
			});
		}
	}

	public void openNearby() {};
	/**
	 * Gated by FEATURE_HAS_NEARBY through hasFeature, which looks at the mapped adapters before
	 * this one.
	 */
	public void ntOpenNearby() {
		if (hasFeature("FEATURE_HAS_NEARBY")) {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!hasFeature("FEATURE_HAS_NEARBY")) {
						for (String key:sdkInstMap.keySet()){	
							SdkBase sdkBase = sdkInstMap.get(key);
							if(sdkBase.hasFeature("FEATURE_HAS_NEARBY")){
								sdkBase.openNearby();
								break;
							}
						}
					}else{
						openNearby();
					}
				}
			});
		}
	}
	
	public void openPauseView() {};
	/**
	 * Same first-match routing as ntOpenManager, keyed by FEATURE_HAS_PAUSE_VIEW.
	 */
	public void ntOpenPauseView() {
		if (hasFeature("FEATURE_HAS_PAUSE_VIEW")) {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(getPropInt("FEATURE_HAS_PAUSE_VIEW", 0) == 0){
						for (String key:sdkInstMap.keySet()){	
							SdkBase sdkBase = sdkInstMap.get(key);
							if(sdkBase.getPropInt("FEATURE_HAS_PAUSE_VIEW", 0) != 0){
								sdkBase.openPauseView();
								break;
							}
						}
					}else{
						openPauseView();
					}	
				}
			});
		}
	}
	

	public String getDeviceId() {
		String ret = getPropStr("DEVICE_ID");
		if (ret == null) {
			ret = "unknown_device";
		}
		return ret;
	}
	
	abstract public String getChannel();
	
	/**
	 * FULL_UIN is built on every call from UIN, '@', getPlatform(), '.', getChannel() and a fixed
	 * domain suffix; a stored FULL_UIN entry is ignored while UIN exists. Any other name is a
	 * plain lookup that returns null when absent.
	 */
	public String getPropStr(String name) {
		if(name.equals("FULL_UIN") && propDict.containsKey("UIN") ){
			return propDict.get("UIN")+ '@' + getPlatform() + '.' + getChannel() + ".win.163.com";
		}
		else if(propDict.containsKey(name)){
			return propDict.get(name);
		}
		else{
			return null;
		}	
	}
	
	public void setPropStr(String name, String val) {
		if (val == null) {
			propDict.remove(name);
		} else {
			propDict.put(name, val);
		}
	}
	
	/**
	 * Returns the default when the property is missing or not a plain integer: "1" gives 1, while
	 * "1.0" or "yes" give the default.
	 */
	public int getPropInt(String name, int val) {
		String retStr = getPropStr(name);
		int ret = val;
		if (retStr != null) {
			try {
				ret = Integer.parseInt(retStr);
			} catch (Exception e) {;}
		}
		return ret;
	}
	
	public void setPropInt(String name, int val) {
		propDict.put(name, Integer.toString(val));
	}
	
	/**
	 * True if any mapped adapter or this one stores a nonzero integer under the name. It does not
	 * look into the mapped adapters' own maps.
	 */
	public boolean hasFeature(String name) {
		boolean value = false;
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			if(sdkBase.getPropInt(name, 0) != 0){
				value=true;
				break;
			}
		}
		if(value){
			return value;
		}
		else{
		return (0 == getPropInt(name, 0)) ? false: true;
		}
	}
	
	public void setFeature(String name, boolean val) {
		setPropInt(name, val ? 1 : 0);
	}
	
	/**
	 * Clears the login state; setPropStr with null removes UIN and SESSION, which also stops
	 * getPropStr from building FULL_UIN.
	 */
	public void resetCommonProp() {
		setPropInt("LOGIN_STAT", 0);
		setPropStr("UIN", null);
		setPropStr("SESSION", null);
	}
	
	/**
	 * Only a stored value of exactly 1 counts as logged in.
	 */
	public boolean hasLogin() {
		return 1 == getPropInt("LOGIN_STAT", 0);
	}
	
	public void setLoginStat(int val) {
		setPropInt("LOGIN_STAT", val);
	}
	
	protected GLSurfaceView getGlView() {
		return glView;
	}
	
	/**
	 * Passes the view to the mapped adapters first, then registers this object as a SurfaceHolder
	 * callback, so surface events drive isSurfaceViewValid and the draining of runnableQueue.
	 */
	public void setGlView(GLSurfaceView v) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setGlView(v);
		}
		glView = v;
		glView.getHolder().addCallback(this);
	}
	
	/**
	 * Logs on every call, and callers such as setCtx call it more than once.
	 */
	public String getAppChannel() {
		Log.i(TAG, "APP_CHANNEL:"+getPropStr("APP_CHANNEL"));
	    return getPropStr("APP_CHANNEL");
	}
	
	/**
	 * Joins the mapped adapters' channel names with "+", leaving out this adapter's own channel.
	 * With "a" and "b" mapped the result is "a+b" or "b+a" depending on HashMap order; with none
	 * mapped it is "".
	 */
	public String getPayChannel() {
        StringBuilder sb = new StringBuilder();
		for (String key:sdkInstMap.keySet()) {
			SdkBase sdkBase = sdkInstMap.get(key);
            if (sb.length()>0){
                sb.append("+");
            }
			sb.append(sdkBase.getChannel());
		}
        return sb.toString();
	}
	
	/**
	 * Returns "" for an unknown product id; otherwise builds an OrderInfo for the id and returns
	 * its pay channel.
	 */
	public String getPayChannelByPid(String pid) {
		if (!OrderInfo.hasProduct(pid)) {
			return "";
		}
		OrderInfo oi = new OrderInfo(pid);
		return oi.getPayChannel();
	}

	/**
	 * Platform tag that getPropStr puts into FULL_UIN.
	 */
	public String getPlatform() {
		return "ad";
	}
	
	public int getAuthType() {
		return 1;
	}

	public abstract void init(OnFinishInitListener f);

	public boolean openExitView() {
		return false;
	};
	/**
	 * Same first-match routing as ntOpenManager, keyed by FEATURE_EXIT_VIEW; the boolean result of
	 * openExitView is discarded.
	 */
	public void ntOpenExitView() {
		if (hasFeature("FEATURE_EXIT_VIEW")) {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(getPropInt("FEATURE_EXIT_VIEW", 0) == 0){
						for (String key:sdkInstMap.keySet()){	
							SdkBase sdkBase = sdkInstMap.get(key);
							if(sdkBase.getPropInt("FEATURE_EXIT_VIEW", 0) != 0){
								sdkBase.openExitView();
								break;
							}
						}
					}else{
						openExitView();
					}	
				}
			});

		}
	}

	/**
	 * Lifecycle fan-out: every mapped adapter gets the hook before this one, and the same order
	 * holds for the other handleOn methods below.
	 */
	public void handleOnStart() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnStart();
		}
		sdkOnStart();
	}
	
	public void sdkOnStart() {};
	
	public void sdkOnUserLeaveHint() {};
	
	public void handleOnUserLeaveHint() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnUserLeaveHint();
		}
		sdkOnUserLeaveHint();
	}

	public void handleOnPause() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnPause();
		}
		sdkOnPause();
	}
	
	public void sdkOnPause() {};
	
	public void handleOnStop() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnStop();
		}
		sdkOnStop();
	}
	
	public void sdkOnStop() {};
	
	public void handleOnDestroy() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnDestroy();
		}
		sdkOnDestroy();
	}
	
	public void sdkOnDestroy() {
	}
	
	public void handleOnResume() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnResume();
		}
		sdkOnResume();
	}
	
	public void sdkOnResume() {};
	
	public void handleOnRestart() {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnRestart();
		}
		sdkOnRestart();
	}
	
	public void sdkOnRestart() {};
	
	public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnActivityResult(requestCode, resultCode, data);
		}
		sdkOnActivityResult(requestCode, resultCode, data);
	}
	
	public void sdkOnActivityResult(final int requestCode, final int resultCode, final Intent data) {};
	
	/**
	 * Test-and-set: the first call marks the instance as initialised and returns false, and later
	 * calls return true until resetFields.
	 */
	protected boolean hasInitAlready() {
		if (hasInit) {
			return true;
		} else {
			hasInit = true;
			return false;
		}
	}
	public abstract void openManager();
	/**
	 * A repeated call only logs and returns, so f is not called a second time.
	 */
	public void ntInit(final OnFinishInitListener f) {
		if (hasInitAlready()) {
			Log.i(TAG, "ntInit already");
			return;
		}

		initAllSdk( 0, f);
	}

	/**
	 * Initialises the mapped adapters one after another through their init callbacks, then this
	 * one. With two mapped adapters, index 0 inits A; on OK or MISSED, index 1 inits B; on OK or
	 * MISSED again, index 2 is past the end, so this adapter's init(f) runs and f receives its
	 * result. Any other code from A or B sends FAILED to f and ends the chain.
	 */
	private void initAllSdk(final int index, final OnFinishInitListener f) {
		if(index >= sdkInstMap.size()){
			// Any DEBUG_MODE other than ConstProp.DEBUG_MODE_TRUE, including a missing one,
			// switches debug off.
			int debugMode = getPropInt("DEBUG_MODE",ConstProp.DEBUG_MODE_FALSE);
			if(ConstProp.DEBUG_MODE_TRUE == debugMode){
				setDebugMode(true);
			}
			else{
				setDebugMode(false);
			}
			init(f);
		}
		else{

			// The key array is rebuilt on each step, so the walk depends on sdkInstMap staying
			// unchanged until the chain ends.
			final SdkBase sdkBase = sdkInstMap.get(sdkInstMap.keySet().toArray()[index]);
			int debugMode = sdkBase.getPropInt("DEBUG_MODE",ConstProp.DEBUG_MODE_FALSE);
			if(ConstProp.DEBUG_MODE_TRUE == debugMode){
				sdkBase.setDebugMode(true);
			}
			else{
				sdkBase.setDebugMode(false);
			}

			sdkBase.init(new OnFinishInitListener(){
				public void finishInit(int code){
					Log.d(TAG, sdkBase.getChannel()+" ntInit code: "+code);
					if (code == OnFinishInitListener.OK || code == OnFinishInitListener.MISSED){
						initAllSdk( index+1, f);
					}
					else {
						f.finishInit(OnFinishInitListener.FAILED);
					}
				}
			});

		}
	}

	/**
	 * User info shares the property table with config and login state, so a key such as "UIN"
	 * overwrites the login value.
	 */
	public void setUserInfo(String key, String value) {
		setPropStr(key, value);
	}
	
	public String getUserInfo(String key) {
		return getPropStr(key);
	}
	
	/**
	 * Every mapped adapter uploads on the UI thread first, then this one.
	 */
	public void ntUpLoadUserInfo() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				for (String key:sdkInstMap.keySet()){
					SdkBase sdkBase = sdkInstMap.get(key);
					sdkBase.upLoadUserInfo();
				}
				upLoadUserInfo();
			}
		});
	}
	
	public void antiAddiction(String accessToken) {};
	public void ntAntiAddiction(final String accessToken) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				antiAddiction(accessToken);
			}
		});
	}

	public void doSdkRealNameRegister() {};
	public void ntDoSdkRealNameRegister() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				doSdkRealNameRegister();
			}
		});
	}

	public void guestBind() {};
	public void ntGuestBind() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				guestBind();
			}
		});	
	}

	/**
	 * Propagates to the mapped adapters so their friend result methods reach the same listener and
	 * thread choice.
	 */
	public void setQueryFriendListener(QueryFriendListener listener, int thread) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setQueryFriendListener(listener, thread);
		}
		friendListener = listener;
		setPropInt("FRIEND_CALLER_THREAD", thread);
	}
	
    public void applyFriend(String accountId) {};

	public void ntApplyFriend(final String accountId) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				applyFriend(accountId);
			}
		});
	}
	
	/**
	 * Unlike loginDone, the non-GL branch posts through runOnUiThread, so this and the other
	 * friend, rank and share finish methods can be called from any thread.
	 */
	public void applyFriendFinished(final boolean result) {
		assert (friendListener != null) : "QueryFriendListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onApplyFriendFinished(result);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onApplyFriendFinished(result);
				}
			});
		}
	}
	
	public void queryFriendList() {};
	public void ntQueryFriendList() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				queryFriendList();
			}
		});	
	}
	
	public void ntQueryFriendListInGame(){
		Activity act = (Activity) myCtx;
		 act.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                queryFriendListInGame();
	            }
	        }); 
	}
	
	public void queryFriendListInGame() {};
	/**
	 * Same dispatch as applyFriendFinished, using FRIEND_CALLER_THREAD.
	 */
	public void queryFriendListInGameFinished(final List<AccountInfo> friends) {
		assert (friendListener != null) : "QueryFriendListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "onQueryFriendListInGameFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListInGameFinished(friends);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListInGameFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListInGameFinished(friends);
				}
			});
		}
	}
	
	public void queryFriendListFinished( final List<AccountInfo> friends) {
		assert (friendListener != null) : "QueryFriendListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListFinished(friends);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListFinished(friends);
				}
			});
		}
	};
	
	public void queryAvailablesInvitees() {};
	public void ntQueryAvailablesInvitees() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				queryAvailablesInvitees();
			}
		});	
	}
	
	/**
	 * Same dispatch as the other friend results; the list reference is handed over as is.
	 */
	public void queryAvailablesInviteesFinished(final List<AccountInfo> friends) {
		assert (friendListener != null) : "QueryFriendListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "onQueryAvailablesInviteesFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryAvailablesInviteesFinished(friends);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryAvailablesInviteesFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryAvailablesInviteesFinished(friends);
				}
			});
		}
	}
	
	public void queryMyAccount() {};	
	public void ntQueryMyAccount() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				queryMyAccount();
			}
		});	
	}

	public void queryMyAccountFinished(final AccountInfo account) {
		assert (friendListener != null) : "QueryFriendListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "onQueryMyAccountFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryMyAccountFinished(account);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryMyAccountFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryMyAccountFinished(account);
				}
			});
		}		
	}
	
	/**
	 * Propagates to the mapped adapters, as setQueryFriendListener does.
	 */
	public void setQueryRankListener(QueryRankListener listener, int thread) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setQueryRankListener(listener, thread);
		}
		rankListener = listener;
		setPropInt("RANK_CALLER_THREAD", thread);
	}
	
	public void queryRank(QueryRankInfo queryRank) {};	
	public void ntQueryRank(final QueryRankInfo queryRank) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				queryRank(queryRank);
			}
		});	
	}
	
	/**
	 * Dispatch is chosen by RANK_CALLER_THREAD; any value other than LISTENER_CB_GL posts to the
	 * UI thread.
	 */
	public void queryRankFinished(final List<AccountInfo> rank) {
		assert (rankListener != null) : "QueryRankListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("RANK_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "queryRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onQueryRankFinished(rank);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "queryRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onQueryRankFinished(rank);
				}
			});
		}
	}
	
	public void updateRank(String rankType, double score) {};
	public void ntUpdateRank(final String rankType, final double score) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateRank(rankType, score);
			}
		});
	}
	
	public void updateRankFinished(final boolean result) {
		assert (rankListener != null) : "QueryRankListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("RANK_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "updateRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onUpdateRankFinished(result);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "updateRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onUpdateRankFinished(result);
				}
			});
		}
	}	
	public void share(ShareInfo shareInfo) {};
	/**
	 * Calls only this adapter's share; the mapped adapters are not asked.
	 */
	public void ntShare(final ShareInfo shareInfo) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				share(shareInfo);
			}
		});
	
		
	}	
	public void openGmView() {};
	public void ntOpenGmView() {
		Activity act = (Activity) myCtx;
		 act.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                openGmView();
	            }
	        });
	}
	
	/**
	 * Counts UTF-16 units, so 64 passes and 65 fails; ntCheckOrder calls it only after the empty
	 * check, so it never gets null from there.
	 */
	public boolean isValidOrderId(String orderId) {
		return orderId.length() <= 64;
	}

    /**
     * For each mapped adapter, and then for this one, it calls gameLoginSuccess, queryInventory
     * and anonymousLogin in that order.
     */
    public void ntGameLoginSuccess() {
        Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (String key:sdkInstMap.keySet()){
					SdkBase sdkBase = sdkInstMap.get(key);
					sdkBase.gameLoginSuccess();
					sdkBase.queryInventory();
					sdkBase.anonymousLogin();
				}
				gameLoginSuccess();
				queryInventory();
				anonymousLogin();
			}
		});
    }

    protected void gameLoginSuccess() {}


	/**
	 * Routes by the order's channel as given. Unlike ntCheckOrder, it does no empty-channel
	 * substitution and no duplicate check; an unmapped channel falls back to this adapter's
	 * consume.
	 */
	public void ntConsume(final OrderInfo order) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				String payChannel = order.getOrderChannel();

				if (payChannel.equals(getChannel())) {
					consume(order);
				} else {
					SdkBase sdkBase = sdkInstMap.get(payChannel);
					if (sdkBase == null) {
						Log.w(TAG, "orderChannel SdkBase is null, use login channel: " + getChannel());
						consume(order);
					} else {
						sdkBase.consume(order);
					}
				}
			}
		});
	}

    public void ntShowDaren(){
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
				showDaren();
            }
        });
    }
    public void showDaren(){};
    public void ntIsDarenUpdated(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				isDarenUpdated();
			}
		});
	}
	public void isDarenUpdated(){};
	/**
	 * Reports through the friend listener and its FRIEND_CALLER_THREAD setting.
	 */
	public void isDarenUpdatedFinished(final boolean result){
		assert (friendListener != null) : "QueryFriendListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "isDarenUpdateFinished, current thread="+Thread.currentThread().getId());
					friendListener.onIsDarenUpdated(result);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "isDarenUpdateFinished, current thread="+Thread.currentThread().getId());
					friendListener.onIsDarenUpdated(result);
				}
			});
		}
	}


	/**
	 * Reads SHARE_CALLER_THREAD, which setShareListener writes on this adapter and on every mapped
	 * one.
	 */
	public void shareFinished(final boolean result) {
		assert (shareListener != null) : "shareListener not set";
		if (ConstProp.LISTENER_CB_GL == getPropInt("SHARE_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			runOnGLThread(new Runnable() {
				public void run() {
					Log.i(TAG, "shareFinished, current thread="+Thread.currentThread().getId());
					shareListener.onShareFinished(result);
				}
			});
		} else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "shareFinished, current thread="+Thread.currentThread().getId());
					shareListener.onShareFinished(result);
				}
			});
		}
	}
	
	/**
	 * Each mapped adapter gets SHARE_CALLER_THREAD twice, once through its own setter and once
	 * directly; the value is the same both times.
	 */
	public void setShareListener(OnShareListener listener,int thread) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setShareListener(listener, thread);
			sdkBase.setPropInt("SHARE_CALLER_THREAD", thread);
		}
		shareListener = listener;
		setPropInt("SHARE_CALLER_THREAD", thread);
	}
	
	public void handleOnWindowFocusChanged(boolean hasFocus) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnWindowFocusChanged(hasFocus);
		}
		sdkOnWindowFocusChanged(hasFocus);
	}
	
	public void sdkOnWindowFocusChanged(boolean hasFocus) {};
	
	public void handleOnConfigurationChanged(Configuration newConfig) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnConfigurationChanged(newConfig);
		}
		sdkOnConfigurationChanged(newConfig);
	}
	
	public void sdkOnConfigurationChanged(Configuration newConfig) {};
	
	public void handleOnNewIntent(Intent intent) {
		for (String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnNewIntent(intent);
		}
		sdkOnNewIntent(intent);
	}
	
	public void sdkOnNewIntent(Intent intent) {};
	/**
	 * Unlike ntOpenManager, every mapped adapter with the flag shows its view, and so does this
	 * one if its own flag is set.
	 */
	public void ntMoreGame() {
		if (hasFeature("FEATURE_HAS_MOREGAME_BTN")) {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for(String key:sdkInstMap.keySet()){
						SdkBase sdkBase = sdkInstMap.get(key);
						if(sdkBase.getPropInt("FEATURE_HAS_MOREGAME_BTN",0) != 0){
							sdkBase.moreGame();
						}
					}
					if(getPropInt("FEATURE_HAS_MOREGAME_BTN",0) != 0){
						moreGame();
					}
				}
			});
		}
	}
	
	public void moreGame() {};
	
	public String getSDKVersion(){
		return "";
	}
	
	/**
	 * Joins with "+" the versions of this adapter and of the mapped ones whose channel equals
	 * channelId. Example: if this adapter and one mapped adapter both have channel "x", with
	 * versions "1" and "2", the result is "1+2". If this adapter's version is "", the mapped
	 * version appears without a leading "+".
	 */
	public String getSDKVersion(String channelId){
		StringBuilder sb = new StringBuilder();
		if (channelId.equals(getChannel())){
			sb.append(getSDKVersion());
		}

		for (String key:sdkInstMap.keySet()){
			SdkBase sdkBase = sdkInstMap.get(key);
			if (channelId.equals(sdkBase.getChannel())){
				if (sb.length() > 0){
					sb.append("+");
				}
				sb.append(sdkBase.getSDKVersion());
			}
		}
		return sb.toString();
	}

	public void prePay(){};
	public void ntPrePay(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				prePay();		
			}
		});
	}
	public void anonymousLogin() {};

	/**
	 * An identity check against the instance SdkMgr.getInst() returns.
	 */
	public boolean isLoginInst(){
		return SdkMgr.getInst() == this;
	}

	public void handleOnSaveInstanceState(Bundle outState ) {
		for(String key:sdkInstMap.keySet()){	
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnSaveInstanceState(outState);
		}
		sdkOnSaveInstanceState(outState);
	}
	
	public void sdkOnSaveInstanceState(Bundle outState ) {};
	/**
	 * Mapped adapters receive the saved state before this one, with the same Bundle reference.
	 */
	public void handleOnCreate(final Bundle savedInstanceState){
		for(String key:sdkInstMap.keySet()){
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.sdkOnCreate(savedInstanceState);
		}
		sdkOnCreate(savedInstanceState);
	}
	public void sdkOnCreate(final Bundle savedInstanceState){}

	/**
	 * Five fixed channel names count as telecom channels; choosePayChannel and
	 * isValidTelecomChannel use this list.
	 */
	public boolean isTelecomChannel(String channeId) {
		return "play_telecom".equals(channeId) || "play".equals(channeId) ||
				"mm_10086".equals(channeId) || "g_10086".equals(channeId) || "wo_app".equals(channeId);
	}

	/**
	 * Accepts a telecom channel equal to the IMSI-derived one; g_10086 is also accepted when the
	 * IMSI yields mm_10086.
	 */
	public boolean isValidTelecomChannel(String channelId) {
		if (!isTelecomChannel(channelId))
			return false;

		String imsiChannel = getChannelByImsi();
		if (channelId.equals(imsiChannel) ||
				("g_10086".equals(channelId) && "mm_10086".equals(imsiChannel))) {
			return true;
		} else {
			return  false;
		}
	}


	/**
	 * Propagates to the mapped adapters so querySkuDetailsDone reaches the same listener from any
	 * of them.
	 */
	public void setQuerySkuDetailsListener(OnQuerySkuDetailsListener listener, int thread) {
		for (String key : sdkInstMap.keySet()) {
			SdkBase sdkBase = sdkInstMap.get(key);
			sdkBase.setQuerySkuDetailsListener(listener, thread);
		}
		querySkuDetailsListener = listener;
		setPropInt("QUERYSKUDETAILS_CALLER_THREAD", thread);
	}

	/**
	 * Same dispatch as loginDone, driven by QUERYSKUDETAILS_CALLER_THREAD, so it must be called on
	 * the UI thread.
	 */
	protected void querySkuDetailsDone(final List<SkuDetailsInfo> skuDetailsList) {
		assert querySkuDetailsListener != null : "OnQuerySkuDetailsListener not set";
		assert uiThreadId == Thread.currentThread().getId() : "querySkuDetailsDone function can only by execute in UI thread";

		if (ConstProp.LISTENER_CB_GL != getPropInt("QUERYSKUDETAILS_CALLER_THREAD", ConstProp.LISTENER_CB_UI)) {
			querySkuDetailsListener.querySkuDetailsFinished(skuDetailsList);
		} else {
			runOnGLThread(new Runnable() {
				public void run() {
					querySkuDetailsListener.querySkuDetailsFinished(skuDetailsList);
				}
			});
		}
	}

	/**
	 * Every mapped adapter is queried with the same item type and id list before this one, so the
	 * listener can receive several result calls.
	 */
	public void ntQuerySkuDetails(final String itemType, final List<String> sku) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (String key : sdkInstMap.keySet()) {
					SdkBase sdkBase = sdkInstMap.get(key);
					sdkBase.querySkuDetails(itemType, sku);
				}
				querySkuDetails(itemType, sku);
			}
		});
	}
	public void querySkuDetails(String itemType, List<String> sku) {}

	/**
	 * Start and stop are fanned out on the UI thread, mapped adapters first.
	 */
	public void ntCCStartService(){
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (String key : sdkInstMap.keySet()) {
                    SdkBase sdkBase = sdkInstMap.get(key);
                    sdkBase.ccStartService();
                }
                ccStartService();
            }
        });
    }

    public void ccStartService(){};

	public void ntCCStopService(){
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (String key : sdkInstMap.keySet()) {
                    SdkBase sdkBase = sdkInstMap.get(key);
                    sdkBase.ccStopService();
                }
                ccStopService();
            }
        });
    }

    public void ccStopService(){};

    /**
     * Returns ConstProp.CC_PERFORMANCE_NOT_SUPPORT when CC_PERFORMANCE is unset or not an integer.
     */
    public int getCCPerformance(){
        return getPropInt("CC_PERFORMANCE", ConstProp.CC_PERFORMANCE_NOT_SUPPORT);
    }

    /**
     * Returns 0 when CC_WINDOW_STATE is unset or not an integer.
     */
    public int getCCWindowState(){
        return getPropInt("CC_WINDOW_STATE", 0);
    }


}

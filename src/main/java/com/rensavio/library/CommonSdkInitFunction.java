/*
 * Initializes the SDK for the host activity and bridges its callbacks to the ActionScript side as
 * status events. Login, logout, order-check, continue and init results are forwarded as event code
 * plus string level. Exit callbacks shut the SDK down and finish the activity. All listeners are
 * registered before ntInit is started. Every listener reads the shared context field when it
 * fires.
 */
package com.rensavio.library;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.AccountInfo;
import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.OnContinueListener;
import com.netease.ntunisdk.base.OnExitListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OnLoginDoneListener;
import com.netease.ntunisdk.base.OnLogoutDoneListener;
import com.netease.ntunisdk.base.OnOrderCheckListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.QueryFriendListener;
import com.netease.ntunisdk.base.QueryRankListener;
import com.netease.ntunisdk.base.SdkMgr;

import java.util.List;

public class CommonSdkInitFunction implements FREFunction {

	/**
	 * Overwritten on every call, so after a repeated init all listeners dispatch to the most
	 * recent context.
	 */
	private FREContext context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		this.context = context;
		// Runs first so that the getInst calls below act on an SDK bound to this activity.
		SdkMgr.init(context.getActivity());
        SdkMgr.getInst().setLoginListener(new OnLoginDoneListener() {
			@Override
			public void loginDone(int retCode) {
				// The return code travels as decimal text in the event level, for example retCode
				// 0 becomes "0".
				CommonSdkInitFunction.this.context.dispatchStatusEventAsync(
				"LOGIN_EVENT", "" + retCode);
			}
		}, ConstProp.LISTENER_CB_UI);

		SdkMgr.getInst().setLogoutListener(new OnLogoutDoneListener() {
			@Override
			public void logoutDone(int retCode) {
				CommonSdkInitFunction.this.context.dispatchStatusEventAsync(
				"LOGOUT_EVENT", "" + retCode);
			}
		}, ConstProp.LISTENER_CB_UI);

		SdkMgr.getInst().setOrderListener(new OnOrderCheckListener() {
			@Override
			public void orderCheckDone(OrderInfo orderInfo) {
				// String concatenation sends orderInfo as its toString text, or "null" when no
				// order object is given.
				CommonSdkInitFunction.this.context.dispatchStatusEventAsync(
				"ORDERCHECK_EVENT", "" + orderInfo);
			}

		}, ConstProp.LISTENER_CB_UI);

		SdkMgr.getInst().setContinueListener(new OnContinueListener() {
			@Override
			public void continueGame() {
				// The continue callback carries no code, so a fixed "0" level is sent.
				CommonSdkInitFunction.this.context.dispatchStatusEventAsync(
						"CONTINUE_EVENT", "0");
			}

		}, ConstProp.LISTENER_CB_UI);
		// setExitListener
		SdkMgr.getInst().setExitListener(new OnExitListener() {
			@Override
			public void onOpenExitViewFailed() {
				// Both exit paths do the same thing: whether the exit view cannot open or the user
				// confirms exit, the SDK exits and the activity is finished.
				SdkMgr.getInst().exit();
				CommonSdkInitFunction.this.context.getActivity().finish();
			}

			@Override
			public void exitApp() {
				Log.e("Netease", "exitApp");
				SdkMgr.getInst().exit();
				CommonSdkInitFunction.this.context.getActivity().finish();
			}
		}, ConstProp.LISTENER_CB_UI);
		// setQueryFriendListener
		SdkMgr.getInst().setQueryFriendListener(new QueryFriendListener() {

			// All friend and rank callbacks have empty bodies, so their results are not passed on
			// as events.
			@Override
			public void onQueryMyAccountFinished(AccountInfo acc) {
			}

			@Override
			public void onQueryFriendListInGameFinished(
					List<AccountInfo> friends) {
			}

			@Override
			public void onQueryFriendListFinished(List<AccountInfo> friends) {
			}

			@Override
			public void onQueryAvailablesInviteesFinished(
					List<AccountInfo> invitees) {
			}

			@Override
			public void onIsDarenUpdated(boolean success) {
			}

			@Override
			public void onApplyFriendFinished(boolean success) {
			}
		}, ConstProp.LISTENER_CB_UI);
		// setQueryRankListener
		SdkMgr.getInst().setQueryRankListener(new QueryRankListener() {
			@Override
			public void onUpdateRankFinished(boolean success) {
			}

			@Override
			public void onQueryRankFinished(List<AccountInfo> rank) {
			}
		}, ConstProp.LISTENER_CB_UI);

		// Started only after every listener above is set. Levels sent: "00" on success with the
		// unified-login feature, "01" on success without it, "1" on any other retCode.
		SdkMgr.getInst().ntInit(new OnFinishInitListener() {

			@Override
			public void finishInit(int retCode) {
				if (retCode == OnFinishInitListener.OK) {
				// 初始化成功
					if (SdkMgr.getInst().hasFeature("FEATURE_NEED_UNITED_LOGIN")) {
					// 通行证统一登录
				    CommonSdkInitFunction.this.context.dispatchStatusEventAsync("INIT_EVENT", "00");
					} else {
					// 产品化登陆
					CommonSdkInitFunction.this.context.dispatchStatusEventAsync("INIT_EVENT", "01");
					}
				} else {
				// 初始化失败
					CommonSdkInitFunction.this.context.dispatchStatusEventAsync("INIT_EVENT", "1");
				}
			}

		});
		// The ActionScript caller gets no return value; init results arrive only through
		// INIT_EVENT.
		return null;
	}

	
}

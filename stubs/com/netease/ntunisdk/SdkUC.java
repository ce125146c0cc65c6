// Stand-in for the UC channel's login and payment SDK (com.netease.sjbgl.uc build), which can't be had here.
package com.netease.ntunisdk;

import android.content.Context;
import android.util.Log;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import java.util.UUID;

public class SdkUC extends SdkBase {
    private static final String TAG = "SdkUC";

    /** Whether checkOrder answers paid; only a test's own call may set it to true. */
    public static boolean paid = false;

    public SdkUC(Context ctx) {
        super(ctx);
        setFeature("FEATURE_HAS_MANAGER", true);
        setFeature("FEATURE_EXIT_VIEW", true);
        setFeature("FEATURE_HAS_LOGOUT", true);
        setFeature("FEATURE_HAS_SWITCH_ACCOUNT", true);
    }

    @Override
    public String getChannel() {
        return "uc_platform";
    }

    @Override
    public String getSDKVersion() {
        return "1.0";
    }

    @Override
    public void init(OnFinishInitListener f) {
        f.finishInit(OnFinishInitListener.OK);
    }

    @Override
    public void login() {
        setPropStr("UIN", "10001");
        setPropStr("SESSION", UUID.randomUUID().toString());
        setLoginStat(1);
        loginDone(0);
    }

    @Override
    public void logout() {
        resetCommonProp();
        logoutDone(0);
    }

    // order status: 2 paid, 3 failed
    @Override
    public void checkOrder(OrderInfo order) {
        if (paid) {
            order.setOrderStatus(2);
        } else {
            order.setOrderStatus(3);
            order.setOrderErrReason("unpaid");
        }
        checkOrderDone(order);
    }

    @Override
    public void openManager() {
        Log.i(TAG, "openManager");
    }

    @Override
    public boolean openExitView() {
        exitDone();
        return true;
    }

    @Override
    public void switchAccount() {
        logout();
        login();
    }

    @Override
    public void upLoadUserInfo() {
        Log.i(TAG, "upLoadUserInfo");
    }

    @Override
    public void setFloatBtnVisible(boolean v) {
        Log.i(TAG, "setFloatBtnVisible " + v);
    }

    @Override
    public String getLoginUid() {
        return getPropStr("UIN");
    }

    @Override
    public String getLoginSession() {
        return getPropStr("SESSION");
    }
}

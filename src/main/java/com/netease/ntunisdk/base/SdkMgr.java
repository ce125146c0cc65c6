/*
 * Holds one shared SdkBase. init creates it only when none exists, getInst returns it or null, and
 * destroyInst calls handleOnDestroy and clears it so that a later init can create a new one.
 */
package com.netease.ntunisdk.base;

import android.content.Context;

import com.netease.ntunisdk.SdkUC;

public class SdkMgr {
    private static SdkBase inst = null;

    public static void init(Context ctx) {
        if (inst == null) {
            inst = new SdkUC(ctx);
        }
    }

    public static SdkBase getInst() {
        return inst;
    }

    public static void destroyInst() {
        if (inst != null) {
            inst.handleOnDestroy();
            inst = null;
        }
    }
}

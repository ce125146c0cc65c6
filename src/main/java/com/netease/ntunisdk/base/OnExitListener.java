/*
 * A callback interface with two no-argument methods, exitApp and onOpenExitViewFailed.
 */
package com.netease.ntunisdk.base;

public interface OnExitListener {
    public void exitApp();

    public void onOpenExitViewFailed();
}

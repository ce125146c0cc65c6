/*
 * A callback interface whose one method receives an int code.
 */
package com.netease.ntunisdk.base;

public interface OnLeaveSdkListener {
    public void leaveSdk(int code);
}

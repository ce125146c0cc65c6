/*
 * A callback interface whose one method receives an int code.
 */
package com.netease.ntunisdk.base;

public interface OnLogoutDoneListener {
    public void logoutDone(int code);
}

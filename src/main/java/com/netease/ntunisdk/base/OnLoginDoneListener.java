/*
 * A callback interface whose one method receives an int code.
 */
package com.netease.ntunisdk.base;

public interface OnLoginDoneListener {
    public void loginDone(int code);
}

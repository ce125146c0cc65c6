/*
 * A callback interface whose one method receives a boolean success flag.
 */
package com.netease.ntunisdk.base;

public interface OnShareListener {
    public void onShareFinished(boolean success);
}

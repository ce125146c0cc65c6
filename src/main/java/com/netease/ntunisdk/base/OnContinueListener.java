/*
 * A callback interface whose one method, continueGame, takes and returns nothing.
 */
package com.netease.ntunisdk.base;

public interface OnContinueListener {
    public void continueGame();
}

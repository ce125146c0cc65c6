/*
 * One-method callback that takes an int status, with OK, FAILED and MISSED as 0, 1 and 2.
 */
package com.netease.ntunisdk.base;

public interface OnFinishInitListener {
    public static final int OK              = 0;
    public static final int FAILED          = 1;
    public static final int MISSED          = 2;

    public void finishInit(int stat);
}

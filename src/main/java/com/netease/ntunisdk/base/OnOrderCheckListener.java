/*
 * A callback interface whose one method receives an OrderInfo.
 */
package com.netease.ntunisdk.base;

public interface OnOrderCheckListener {
    public void orderCheckDone(OrderInfo orderInfo);
}

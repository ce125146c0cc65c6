/*
 * A callback interface whose one method receives a list of SkuDetailsInfo.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface OnQuerySkuDetailsListener {
    public void querySkuDetailsFinished(List<SkuDetailsInfo> skuDetailsList);
}

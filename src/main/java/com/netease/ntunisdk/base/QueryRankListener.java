/*
 * A callback interface for a rank list result and a rank update flag.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryRankListener {
    public void onQueryRankFinished(List<AccountInfo> rank);

    public void onUpdateRankFinished(boolean success);
}

/*
 * A callback interface for account, friend and invitee queries and for apply and status updates.
 * Each method receives a list of AccountInfo, one AccountInfo or a boolean.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryFriendListener {
    public void onQueryMyAccountFinished(AccountInfo acc);

    public void onQueryFriendListInGameFinished(List<AccountInfo> friends);

    public void onQueryFriendListFinished(List<AccountInfo> friends);

    public void onQueryAvailablesInviteesFinished(List<AccountInfo> invitees);

    public void onIsDarenUpdated(boolean success);

    public void onApplyFriendFinished(boolean success);
}

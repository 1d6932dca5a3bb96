package com.shop.ui;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;

/**
 * Group-member lookup only triggers loadGroupName with the group ID. It always returns null, so no
 * per-group user info is supplied.
 */
class RongGroupUserInfoProvider implements RongIM.GroupUserInfoProvider {

    final MainRongConnectCallback connectCallback;

    RongGroupUserInfoProvider(MainRongConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public GroupUserInfo getGroupUserInfo(String s, String s1) {
        connectCallback.activity.loadGroupName(s);
        return null;
    }
}

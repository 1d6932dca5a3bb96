/*
 * Subclassing TypeToken captures List<ContactBean> so Gson builds typed members when
 * GroupMembersResponseListener parses the group's member list.
 */
package com.qz.ycj.ui.im.activity;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.ContactBean;

import java.util.List;

class GroupMemberListToken extends TypeToken<List<ContactBean>> {
    final GroupMembersResponseListener responseListener;

    GroupMemberListToken(GroupMembersResponseListener groupMembersResponseListener) {
        super();
        this.responseListener = groupMembersResponseListener;
    }
}

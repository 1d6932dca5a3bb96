/*
 * Subclassing TypeToken captures List<ContactGroupBean> so Gson builds typed groups when
 * GroupListResponseListener parses the shop's contact groups.
 */
package com.qz.ycj.ui.im.activity;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.ContactGroupBean;

import java.util.List;

class ContactGroupListToken extends TypeToken<List<ContactGroupBean>> {
    final GroupListResponseListener responseListener;

    ContactGroupListToken(GroupListResponseListener groupListResponseListener) {
        super();
        this.responseListener = groupListResponseListener;
    }
}

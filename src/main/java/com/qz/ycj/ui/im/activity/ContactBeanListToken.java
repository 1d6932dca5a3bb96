/*
 * Subclassing TypeToken captures List<ContactBean> so Gson builds typed contacts when the
 * chat-record listener parses its reply.
 */
package com.qz.ycj.ui.im.activity;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.ContactBean;

import java.util.List;

class ContactBeanListToken extends TypeToken<List<ContactBean>> {
    final ChatRecordResponseListener responseListener;

    ContactBeanListToken(ChatRecordResponseListener chatRecordResponseListener) {
        super();
        this.responseListener = chatRecordResponseListener;
    }
}

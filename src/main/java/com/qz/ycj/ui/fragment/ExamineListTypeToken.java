/*
 * Subclassing TypeToken records List<WaitSaBean> in the generic superclass. getType() returns that
 * type, so Gson builds typed beans instead of generic maps.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.WaitSaBean;

import java.util.List;

class ExamineListTypeToken extends TypeToken<List<WaitSaBean>> {
    final ExamineListResponseListener parent;

    ExamineListTypeToken(ExamineListResponseListener parent) {
        this.parent = parent;
    }
}

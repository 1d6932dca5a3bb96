/*
 * Subclassing TypeToken records List<OrderBean> in the generic superclass, so Gson parses the
 * waiting-for-service data into typed OrderBean items.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class WaitServiceOrderTypeToken extends TypeToken<List<OrderBean>> {
    final WaitServiceListResponseListener parent;

    WaitServiceOrderTypeToken(WaitServiceListResponseListener parent) {
        this.parent = parent;
    }
}

/*
 * Subclassing TypeToken records List<OrderBean> in the generic superclass, so Gson's getType()
 * yields typed OrderBean items for the unpaid list.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class UnpaidOrderTypeToken extends TypeToken<List<OrderBean>> {
    final UnpaidListResponseListener parent;

    UnpaidOrderTypeToken(UnpaidListResponseListener parent) {
        this.parent = parent;
    }
}

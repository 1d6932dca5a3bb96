/*
 * Subclassing TypeToken records List<OrderBean> in the generic superclass, so Gson parses the
 * grabbable orders into typed OrderBean items.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class WaitingGrabOrderTypeToken extends TypeToken<List<OrderBean>> {
    final WaitingGrabResponseListener parent;

    WaitingGrabOrderTypeToken(WaitingGrabResponseListener parent) {
        this.parent = parent;
    }
}

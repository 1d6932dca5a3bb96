/*
 * Gson type token whose subclass keeps the full List<OrderBean> type, so PendingOrdersListener can
 * parse the order array.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class PendingOrderTypeToken extends TypeToken<List<OrderBean>> {

    final PendingOrdersListener listener;

    PendingOrderTypeToken(PendingOrdersListener listener) {
        super();
        this.listener = listener;
    }

}

/*
 * Gson type token for List<OrderBean>; subclassing keeps the element type readable at run time.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<OrderBean>> {
    final OrderHistoryResponseListener listener;

    OrderListTypeToken(OrderHistoryResponseListener listener) {
        this.listener = listener;
    }
}

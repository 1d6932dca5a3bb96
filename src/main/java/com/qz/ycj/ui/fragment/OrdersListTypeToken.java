/*
 * Captures List<OrderBean> as a runtime type so Gson can turn the search array into orders.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrdersListTypeToken extends TypeToken<List<OrderBean>> {
    final OrdersListResponseListener outer;

    OrdersListTypeToken(OrdersListResponseListener outer) {
        this.outer = outer;
    }
}

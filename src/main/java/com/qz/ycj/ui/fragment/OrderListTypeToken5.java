/*
 * Subclassing TypeToken captures List<OrderBean> so Gson can rebuild the finished-orders list. The
 * stored listener is only kept, never used.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderListTypeToken5 extends TypeToken<List<OrderBean>> {
    final FinishedOrdersResponseListener listener;

    OrderListTypeToken5(final FinishedOrdersResponseListener listener) {
        this.listener = listener;
    }
}

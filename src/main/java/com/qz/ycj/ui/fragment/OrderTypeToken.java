/*
 * Gson TypeToken subclass that captures List<OrderBean>, so RESULT_DATA parses into a typed order
 * list.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderTypeToken extends TypeToken<List<OrderBean>>{

    final OrderResponseListener listener;

    OrderTypeToken(OrderResponseListener listener) {
        this.listener = listener ;
    }
}

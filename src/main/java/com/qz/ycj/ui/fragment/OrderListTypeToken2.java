/*
 * A Gson TypeToken subclass that captures List<OrderBean>, so getType() lets Gson parse a JSON
 * array into typed order beans.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderListTypeToken2 extends TypeToken<List<OrderBean>> {

    final WaitEvaluateOrdersListener owner;

    OrderListTypeToken2(WaitEvaluateOrdersListener waitEvaluateOrdersListener) {
        owner = waitEvaluateOrdersListener;
    }
}

/*
 * Subclassing TypeToken keeps List<OrderBean> past erasure, so WaitServiceOrderResponseListener's
 * Gson call returns typed order beans.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderListFragmentTypeToken extends TypeToken<List<OrderBean>> {

    final WaitServiceOrderResponseListener listener;

    OrderListFragmentTypeToken(WaitServiceOrderResponseListener waitserviceorderresponselistener) {
        listener = waitserviceorderresponselistener;
    }
}

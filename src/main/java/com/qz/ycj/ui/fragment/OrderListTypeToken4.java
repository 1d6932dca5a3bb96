/*
 * Subclassing TypeToken keeps List<OrderBean> past erasure for UnpaidOrderResponseListener's Gson
 * parse of RESULT_DATA.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderListTypeToken4 extends TypeToken<List<OrderBean>> {

    final UnpaidOrderResponseListener listener;

    OrderListTypeToken4(UnpaidOrderResponseListener unpaidorderresponselistener) {
        listener = unpaidorderresponselistener;
    }
}

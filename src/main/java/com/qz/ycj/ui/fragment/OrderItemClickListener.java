package com.qz.ycj.ui.fragment;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.h;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Click on a goods grid cell opens the whole order's detail, ignoring position.
 */
class OrderItemClickListener implements h {
    final OrderListFragment fragment ;
    final OrderBean bean ;

    OrderItemClickListener(OrderListFragment fragment, OrderBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override public void a(a_2 adapter, View view, int position) {
        // Recorded so later order events act on this order.
        fragment.selectedOrder = bean ;

        MerchantOrderDetailActivity.start(fragment.getActivity(), fragment.selectedOrder.getOrderId(), fragment.selectedOrder.getFirstClass(), fragment.selectedOrder.getCompId());
    }
}

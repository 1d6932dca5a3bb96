package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Opens merchant order detail for the bound order, ignoring which row or view was clicked.
 */
class OrderDetailClickListener implements com.chad.library.a.a.h {

    final WaitEvaluateOrderFragment owner;
    final OrderBean bean;

    OrderDetailClickListener(WaitEvaluateOrderFragment waitEvaluateOrderFragment, OrderBean orderbean) {
        owner = waitEvaluateOrderFragment;
        bean = orderbean;
    }

    @Override
    public void a(com.chad.library.a.a.a_2 adapter, View view, int position) {
        // Recorded first so later list updates know which order was opened.
        owner.selectedOrder = bean;
        MerchantOrderDetailActivity.start(owner.getActivity(), owner.selectedOrder.getOrderId(), owner.selectedOrder.getFirstClass(), owner.selectedOrder.getCompId());
    }
}

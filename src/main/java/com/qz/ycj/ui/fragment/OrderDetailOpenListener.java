/*
 * Handles taps on a row's bottom action area. It stores the row's order as the fragment's
 * selectedOrder, which later removal handling relies on, and then opens the order detail screen.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class OrderDetailOpenListener implements android.view.View.OnClickListener {

    final ReminderTabThreeFragment owner;
    final OrderBean bean;

    OrderDetailOpenListener(ReminderTabThreeFragment owner, OrderBean orderbean) {
        this.owner = owner;
        bean = orderbean;
    }

    @Override
    public void onClick(View view) {
        owner.selectedOrder = bean;
        MerchantOrderDetailActivity.start(owner.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
    }
}

/*
 * Detail-button handler for a reminder tab 1 row. It records the order as the fragment's
 * selectedOrder, then opens the merchant detail screen for its id, first class and company id.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {

    final ReminderTabOneFragment fragment;
    final OrderBean bean;

    OrderDetailClickListener(ReminderTabOneFragment fragment, OrderBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedOrder = bean;
        MerchantOrderDetailActivity.start(fragment.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
    }
}

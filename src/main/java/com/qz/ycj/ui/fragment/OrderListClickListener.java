/*
 * Item click handler for WaitEvaluateOrderFragment's list that opens an order's detail screen.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class OrderListClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final WaitEvaluateOrderFragment owner;
    final OrderBean bean;

    OrderListClickListener(WaitEvaluateOrderFragment waitEvaluateOrderFragment, OrderBean orderbean) {
        owner = waitEvaluateOrderFragment;
        bean = orderbean;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Uses the order bound at construction, not the tapped position, storing it in the owner's
        // selectedOrder before opening the detail with its id, first class and company id.
        owner.selectedOrder = bean;
        MerchantOrderDetailActivity.start(owner.getActivity(), owner.selectedOrder.getOrderId(), owner.selectedOrder.getFirstClass(), owner.selectedOrder.getCompId());
    }
}

/*
 * Click handler created per bind for one order's goods grid in WaitServiceOrderFragment. A click
 * on any cell, at any position, stores that order as the fragment's selectedOrder. It then opens
 * MerchantOrderDetailActivity with the order's id, first class and company id, so a later removal
 * targets this order.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class WaitServiceOrderItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final WaitServiceOrderFragment fragment;
    final OrderBean order;

    WaitServiceOrderItemClickListener(WaitServiceOrderFragment fragment, OrderBean orderbean) {
        this.fragment = fragment;
        order = orderbean;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i)
    {
        fragment.selectedOrder = order;
        MerchantOrderDetailActivity.start(fragment.getActivity(), fragment.selectedOrder.getOrderId(), fragment.selectedOrder.getFirstClass(), fragment.selectedOrder.getCompId());
    }
}

/*
 * Click handler bound to one order in UnpaidOrderFragment. A click on any cell, at any position,
 * stores that order as the fragment's currentOrder. It then opens MerchantOrderDetailActivity with
 * the order's id, first class and company id.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class UnpaidOrderItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final UnpaidOrderFragment fragment;
    final OrderBean order;

    UnpaidOrderItemClickListener(UnpaidOrderFragment unpaidorderfragment, OrderBean orderbean) {
        fragment = unpaidorderfragment;
        order = orderbean;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i)
    {
        fragment.currentOrder = order;
        MerchantOrderDetailActivity.start(fragment.getActivity(), fragment.currentOrder.getOrderId(), fragment.currentOrder.getFirstClass(), fragment.currentOrder.getCompId());
    }
}

/*
 * Opens the merchant order detail screen when a goods cell inside a multi-item order row is
 * tapped. Before opening it, the listener records that order in the fragment's selectedOrder, so
 * later cancel, confirm or activity-result handling knows which row to drop.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class GoodsItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final ReminderTabThreeFragment owner;
    final OrderBean bean;

    GoodsItemClickListener(ReminderTabThreeFragment owner, OrderBean orderbean) {
        this.owner = owner;
        bean = orderbean;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        owner.selectedOrder = bean;
        MerchantOrderDetailActivity.start(owner.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
    }
}

/*
 * Stores the tapped order in the owning list's selectedOrder, then opens the merchant detail
 * screen with the order's id, first class and company id. Each constructor sets exactly one of
 * fragment and owner, and the other stays null.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Single-row card tap; opens the same detail screen as the detail button. Used by the reminder
 * tab 1 (fragment) and tab 3 (owner) lists.
 */
class OrderCardClickListener implements View.OnClickListener {

    final ReminderTabOneFragment fragment;
    final ReminderTabThreeFragment owner;
    final OrderBean bean;

    OrderCardClickListener(ReminderTabOneFragment fragment, OrderBean bean) {
        this.fragment = fragment;
        this.owner = null;
        this.bean = bean;
    }

    OrderCardClickListener(ReminderTabThreeFragment owner, OrderBean orderbean) {
        fragment = null;
        this.owner = owner;
        bean = orderbean;
    }

    @Override
    public void onClick(View v) {
        // owner is non-null only when the tab 3 constructor was used, so this test alone picks the
        // branch. The fall-through path relies on fragment being set.
        if (owner != null) {
            // Set before the screen starts, so the owning list still holds the opened order after
            // navigation.
            owner.selectedOrder = bean;
            MerchantOrderDetailActivity.start(owner.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
            return;
        }
        //跳转到订单详情界面,这里需要区分车服务订单和商品订单区分进入的界面
        fragment.selectedOrder = bean;
        MerchantOrderDetailActivity.start(fragment.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
    }
}

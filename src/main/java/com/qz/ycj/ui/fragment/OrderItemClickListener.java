/*
 * Each constructor sets exactly one of the two fragment fields and leaves the other null.
 * onItemClick checks reminderFragment first and records the order as that fragment's
 * selectedOrder. It then opens MerchantOrderDetailActivity with the order id, first class and
 * getCompId value.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Click on a goods grid cell opens the whole order's detail, ignoring position. Used by the
 * finished-orders list (fragment) and the reminder tab 1 list (reminderFragment).
 */
class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final OrderListFragment fragment ;
    final ReminderTabOneFragment reminderFragment;
    final OrderBean bean ;

    OrderItemClickListener(OrderListFragment fragment, OrderBean bean) {
        this.fragment = fragment;
        this.reminderFragment = null;
        this.bean = bean;
    }

    OrderItemClickListener(ReminderTabOneFragment fragment, OrderBean bean) {
        this.fragment = null;
        this.reminderFragment = fragment;
        this.bean = bean;
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (reminderFragment != null) {
            //进入订单详情,这里需要区分车服务订单和商品订单区分进入的界面
            reminderFragment.selectedOrder = bean;
            MerchantOrderDetailActivity.start(reminderFragment.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
            // The early return keeps the null fragment field from being used.
            return;
        }
        // Stored so that OrderListFragment's event handler can later remove this order from its
        // list.
        fragment.selectedOrder = bean ;

        MerchantOrderDetailActivity.start(fragment.getActivity(), fragment.selectedOrder.getOrderId(), fragment.selectedOrder.getFirstClass(), fragment.selectedOrder.getCompId());
    }
}

package com.qz.ycj.ui.fragment;

import android.view.View;

import com.base.adapter.OrderViewHolder;
import com.qz.ycj.bean.OrderBean;

/**
 * Reminder button for one order row; the position is read when tapped, not when bound.
 */
class OrderActionClickListener implements View.OnClickListener {

    final PendingOrderFragment fragment;
    final OrderBean bean;
    final OrderViewHolder holder;

    OrderActionClickListener(PendingOrderFragment fragment, OrderBean bean, OrderViewHolder holder) {
        this.fragment = fragment;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
            //请求服务器，实现催单提醒
            fragment.remindOrder(bean.getStatus(), bean.getOrderId(), holder.getPosition());
    }
}

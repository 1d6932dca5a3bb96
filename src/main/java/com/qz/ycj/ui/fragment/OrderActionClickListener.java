package com.qz.ycj.ui.fragment;

import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.bean.OrderBean;

/**
 * Reminder button for one order row (reminder tab 1: fragment, tab 3: owner); the position is
 * read when tapped, not when bound, so it reflects the row after earlier changes.
 */
class OrderActionClickListener implements View.OnClickListener {

    final ReminderTabOneFragment fragment;
    final ReminderTabThreeFragment owner;
    final OrderBean bean;
    final BaseAdapterHelper holder;

    OrderActionClickListener(ReminderTabOneFragment fragment, OrderBean bean, BaseAdapterHelper holder) {
        this.fragment = fragment;
        this.owner = null;
        this.bean = bean;
        this.holder = holder;
    }

    OrderActionClickListener(ReminderTabThreeFragment owner, OrderBean orderbean, BaseAdapterHelper orderviewholder) {
        fragment = null;
        this.owner = owner;
        bean = orderbean;
        holder = orderviewholder;
    }

    @Override
    public void onClick(View v) {
        if (owner != null) {
            owner.requestReminder(bean.getStatus(), bean.getOrderId(), holder.getPosition());
            return;
        }
            //请求服务器，实现催单提醒
            fragment.remindOrder(bean.getStatus(), bean.getOrderId(), holder.getPosition());
    }
}

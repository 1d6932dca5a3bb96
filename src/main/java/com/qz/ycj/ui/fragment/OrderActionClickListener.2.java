package com.qz.ycj.ui.fragment;

import android.view.View;

import com.b.a.a_2;
import com.qz.ycj.bean.OrderBean;

/**
 * Sends a reminder for the bound order, passing the holder's current position so the response can
 * update that row.
 */
class OrderActionClickListener implements android.view.View.OnClickListener {

    final OrderListFragment2 owner;
    final OrderBean bean;
    final a_2 holder;

    OrderActionClickListener(OrderListFragment2 orderlistfragment2, OrderBean orderbean, a_2 orderviewholder) {
        owner = orderlistfragment2;
        bean = orderbean;
        holder = orderviewholder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, not bind time, so it reflects the row after earlier
        // changes.
        owner.requestReminder(bean.getStatus(), bean.getOrderId(), holder.b());
    }
}

package com.qz.ycj.ui.fragment;

import android.view.View;

import com.base.adapter.OrderViewHolder;
import com.qz.ycj.bean.OrderBean;

/**
 * Grab button handler; the row position is read at click time because rows are recycled and can
 * shift.
 */
class WaitingGrabClickListener implements View.OnClickListener {
    final OrderBean bean;
    final WaitingGrabListFragment fragment;
    final OrderViewHolder holder;

    WaitingGrabClickListener(WaitingGrabListFragment fragment, OrderBean bean, OrderViewHolder holder) {
        this.fragment = fragment;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.fragment.grabOrder(this.bean, this.holder.getPosition());
    }
}

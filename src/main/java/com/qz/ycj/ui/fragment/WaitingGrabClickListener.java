/*
 * Click handler attached to a view in a waiting-grab row. It asks WaitingGrabListFragment to hold
 * that row's order, and reads the position from the holder when the click happens rather than when
 * the listener was created.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.bean.OrderBean;

class WaitingGrabClickListener implements View.OnClickListener {
    final OrderBean bean;
    final WaitingGrabListFragment fragment;
    final BaseAdapterHelper holder;

    WaitingGrabClickListener(WaitingGrabListFragment fragment, OrderBean bean, BaseAdapterHelper holder) {
        this.fragment = fragment;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.fragment.holdOrder(this.bean, this.holder.getPosition());
    }
}

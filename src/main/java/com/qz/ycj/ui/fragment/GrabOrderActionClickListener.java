/*
 * Click handler for a grab-list row's action button. It calls OrderGrabFragment.grabOrder with the
 * order's status and id, and with the row position read from the holder at the moment of the click
 * rather than when the row was bound.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;

class GrabOrderActionClickListener implements View.OnClickListener{

	final OrderGrabFragment fragment;
	final OrderBean order;
	final com.joanzapata.android.BaseAdapterHelper holder;

	GrabOrderActionClickListener(OrderGrabFragment fragment, OrderBean order, com.joanzapata.android.BaseAdapterHelper holder) {
		this.fragment = fragment;
		this.order = order;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		fragment.grabOrder(order.getStatus(), order.getOrderId(), holder.getPosition());
	}


}

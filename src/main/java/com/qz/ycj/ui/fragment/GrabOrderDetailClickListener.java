/*
 * Detail-button handler. It first stores the order as the fragment's currentOrder, so that a later
 * cancel or confirm event, or a matching detail result, removes that row. It then opens
 * MerchantOrderDetailActivity with the order's id, category and company id.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class GrabOrderDetailClickListener implements View.OnClickListener{

	final OrderGrabFragment fragment;
	final OrderBean order;


	GrabOrderDetailClickListener(OrderGrabFragment fragment, OrderBean order) {
		this.fragment = fragment;
		this.order = order;

	}

	@Override
	public void onClick(View v) {
		fragment.currentOrder = order;
		MerchantOrderDetailActivity.start(fragment.getActivity(),order.getOrderId(),order.getFirstClass(),order.getCompId());
	}


}

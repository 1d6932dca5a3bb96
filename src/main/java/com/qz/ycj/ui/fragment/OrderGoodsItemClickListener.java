/*
 * Item-click handler for the goods grid shown in multi-goods rows of the grab list. Whichever
 * goods cell is tapped, it stores the row's order as the fragment's currentOrder and opens that
 * order's detail screen, so the clicked position plays no part.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

class OrderGoodsItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
	final com.qz.ycj.ui.fragment.OrderGrabFragment fragment;
	final OrderBean order;

	OrderGoodsItemClickListener(OrderGrabFragment fragment, OrderBean order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
		fragment.currentOrder = order;
		MerchantOrderDetailActivity.start(fragment.getActivity(),order.getOrderId(),order.getFirstClass(),order.getCompId());
	}
}

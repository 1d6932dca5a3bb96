/*
 * Grid cell click handler created per order in SearchResultFragment.convertItem. The tapped
 * position is ignored, so every cell of one grid opens the same order.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Opens the detail screen for the order whose row the goods grid shows now.
 */
class SearchResultItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
{

    final SearchResultFragment fragment;
    final OrderBean order;

    SearchResultItemClickListener(SearchResultFragment fragment, OrderBean order)
    {
        this.fragment = fragment;
        this.order = order;
    }

    @Override public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position)
    {
        // selectedOrder is set on the fragment before the detail screen starts, matching what a
        // row tap does.
        fragment.selectedOrder = order;
        MerchantOrderDetailActivity.start(fragment.getActivity(), fragment.selectedOrder.getOrderId(), fragment.selectedOrder.getFirstClass(),
            fragment.selectedOrder.getCompId());
    }
}

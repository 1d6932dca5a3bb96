package com.qz.ycj.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Opens order detail from a tap on one goods cell inside a multi-goods order row.
 */
class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final PendingOrderFragment fragment;
    final OrderBean bean;

    OrderItemClickListener(PendingOrderFragment fragment, OrderBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //进入订单详情,这里需要区分车服务订单和商品订单区分进入的界面
        fragment.selectedOrder = bean;
        MerchantOrderDetailActivity.start(fragment.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
    }
}

package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.OrderBean;
import com.shop.ui.MerchantOrderDetailActivity;

/**
 * Single-row card tap; opens the same detail screen as the detail button.
 */
class OrderCardClickListener implements View.OnClickListener {

    final PendingOrderFragment fragment;
    final OrderBean bean;

    OrderCardClickListener(PendingOrderFragment fragment, OrderBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        //跳转到订单详情界面,这里需要区分车服务订单和商品订单区分进入的界面
        fragment.selectedOrder = bean;
        MerchantOrderDetailActivity.start(fragment.getActivity(), bean.getOrderId(), bean.getFirstClass(), bean.getCompId());
    }
}

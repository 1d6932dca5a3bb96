/*
 * On tap, opens a messaging app addressed to the order's mobile phone, through an ACTION_SENDTO
 * intent with an smsto URI.
 */
package com.shop.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qz.ycj.bean.OrderDetailBean;

class OrderGoodsSmsClickListener implements View.OnClickListener {
    final OrderGoodsDetailActivity activity;
    final OrderDetailBean bean;
    OrderGoodsSmsClickListener(OrderGoodsDetailActivity activity, OrderDetailBean bean) {

        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        // The bean is fixed at construction and never refreshed, so a null bean makes every tap do
        // nothing.
        if (bean != null) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+bean.getMobilePhone()));
            activity.startActivity(intent);
        }
    }
}

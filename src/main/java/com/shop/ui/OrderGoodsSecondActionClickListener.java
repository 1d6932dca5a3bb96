package com.shop.ui;

import android.view.View;

/**
 * Opens the confirmation dialog before an order is cancelled.
 */
class OrderGoodsSecondActionClickListener implements View.OnClickListener {

    final OrderGoodsDetailActivity activity;
    OrderGoodsSecondActionClickListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}

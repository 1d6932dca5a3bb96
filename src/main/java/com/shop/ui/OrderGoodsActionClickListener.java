package com.shop.ui;

import android.view.View;

/**
 * Opens the confirmation dialog before an order is finished.
 */
class OrderGoodsActionClickListener implements View.OnClickListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsActionClickListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showFinishDialog();
    }
}

/*
 * Button click handler that only calls the activity's showCancelDialog, whatever view was clicked.
 */
package com.shop.ui;

import android.view.View;

class OrderGoodsCancelClickListener implements View.OnClickListener {

    final OrderGoodsDetailActivity activity;
    OrderGoodsCancelClickListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}

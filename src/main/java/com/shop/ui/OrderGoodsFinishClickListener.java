/*
 * Button click handler that only calls the activity's showFinishDialog, whatever view was clicked.
 */
package com.shop.ui;

import android.view.View;

class OrderGoodsFinishClickListener implements View.OnClickListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsFinishClickListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showFinishDialog();
    }
}

/*
 * View click handler that asks the order detail activity to show its finish-order dialog; the
 * clicked view is not inspected.
 */
package com.shop.ui;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;

    OrderActionClickListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.showFinishDialog();
    }
}

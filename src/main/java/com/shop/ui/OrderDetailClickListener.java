/*
 * View click handler that opens the order detail activity's cancel dialog through
 * showCancelDialog; the view argument is unused.
 */
package com.shop.ui;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;

    OrderDetailClickListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.showCancelDialog();
    }
}

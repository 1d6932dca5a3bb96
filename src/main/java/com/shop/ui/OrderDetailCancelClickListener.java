/*
 * Click handler that only asks OrderDetailActivity to show its cancel dialog; the order is not
 * cancelled here.
 */
package com.shop.ui;

import android.view.View;

class OrderDetailCancelClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCancelClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}

/*
 * Click handler that starts QueryOrderActivity from the merchant order screen, regardless of which
 * view was clicked.
 */
package com.shop.ui;

import android.view.View;

class QueryOrderClickListener implements View.OnClickListener {
    final MerchantOrderActivity activity;

    QueryOrderClickListener(MerchantOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        QueryOrderActivity.start(activity);
    }
}

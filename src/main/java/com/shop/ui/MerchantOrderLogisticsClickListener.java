/*
 * Click handler that opens LogisticsInformationActivity for the detail screen's current orderId,
 * passing the fixed value 101 along.
 */
package com.shop.ui;

import android.view.View;

class MerchantOrderLogisticsClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;

    MerchantOrderLogisticsClickListener(final MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogisticsInformationActivity.start(activity,activity.orderId,101);
    }
}

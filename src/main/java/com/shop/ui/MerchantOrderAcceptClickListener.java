package com.shop.ui;

import android.view.View;

class MerchantOrderAcceptClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;

    MerchantOrderAcceptClickListener(final MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Submits the accept status reported by the loaded order, so orderDetail must already be
        // set before this is clicked.
        activity.updateOrderStatus(activity.orderDetail.getAcceptStatus(), activity.orderId);
    }
}

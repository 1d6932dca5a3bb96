/*
 * Click handler that reloads order details, reading OrderDetailActivity's orderId at click time
 * rather than at construction.
 */
package com.shop.ui;

import android.view.View;

class OrderDetailRefreshClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailRefreshClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadOrderDetail(activity.orderId);
    }

}

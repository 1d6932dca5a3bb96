/*
 * Click handler that starts TimeSplitActivity for a result, with OrderDetailActivity's firstClass,
 * compId and orderId under fixed extra keys.
 */
package com.shop.ui;

import android.content.Intent;
import android.view.View;

class OrderDetailTimeSplitClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailTimeSplitClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TimeSplitActivity.class);
        intent.putExtra("intent_first_class", activity.firstClass);
        intent.putExtra("intent_compid", activity.compId);
        intent.putExtra("intent_extra_order_id", activity.orderId);
        // Whatever TimeSplitActivity returns arrives in this activity's onActivityResult with
        // request code 100.
        activity.startActivityForResult(intent, 100);
    }
}

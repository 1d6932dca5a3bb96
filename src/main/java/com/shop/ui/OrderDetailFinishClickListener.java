/*
 * Click handler that just asks OrderDetailActivity to show its finish dialog; no request is sent
 * from here.
 */
package com.shop.ui;

import android.view.View;

class OrderDetailFinishClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailFinishClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFinishDialog();
    }
}

/*
 * Click handler that delegates to ExChangeDetailActivity.showCallDialog and ignores which view was
 * clicked.
 */
package com.shop.ui;

import android.view.View;

class ExChangeDetailClickListener implements View.OnClickListener {

    final ExChangeDetailActivity activity;

    ExChangeDetailClickListener(ExChangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCallDialog();
    }
}

/*
 * Click handler for MyIntegralActivity that opens IntegralMallActivity from it, whichever view was
 * clicked.
 */
package com.shop.ui;

import android.view.View;

class IntegralMallClickListener implements View.OnClickListener {
    final MyIntegralActivity activity;

    IntegralMallClickListener(final MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         IntegralMallActivity.start(activity);
    }
}

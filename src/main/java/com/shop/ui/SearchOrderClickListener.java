/*
 * Click handler that starts SearchOrderActivity from the main activity, regardless of which view
 * was clicked.
 */
package com.shop.ui;

import android.view.View;

class SearchOrderClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchOrderClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        SearchOrderActivity.start(activity);
    }
}

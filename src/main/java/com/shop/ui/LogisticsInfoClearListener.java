/*
 * The clear button empties the tracking-number field.
 */
package com.shop.ui;

import android.view.View;

class LogisticsInfoClearListener implements View.OnClickListener {

    final LogisticsInformationActivity activity;

    LogisticsInfoClearListener(LogisticsInformationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.numberEdit.setText("");
    }
}

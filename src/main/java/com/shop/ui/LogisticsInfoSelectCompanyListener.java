package com.shop.ui;

import android.view.View;

/**
 * Opens the company picker with the current selection so it can be marked.
 */
class LogisticsInfoSelectCompanyListener implements View.OnClickListener {

    final LogisticsInformationActivity activity;

    LogisticsInfoSelectCompanyListener(LogisticsInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 100 is the request code for the chosen company result
        LogisticsCompanyActivity.start(activity, activity.expId, 100);
    }
}

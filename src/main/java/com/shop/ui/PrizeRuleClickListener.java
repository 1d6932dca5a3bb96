/*
 * Click handler for MyBonusActivity that opens SimpleWebViewActivity with a fixed integer and a
 * fixed page URL.
 */
package com.shop.ui;

import android.view.View;

class PrizeRuleClickListener implements View.OnClickListener {
    final MyBonusActivity activity;

    PrizeRuleClickListener(final MyBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleWebViewActivity.start(activity, 2131231187, "http://203.0.113.10:888/CARHOME/prizeRule.jsp");
    }
}

/*
 * Click handler for MyIntegralActivity that opens SimpleWebViewActivity with a fixed integer and a
 * fixed page URL, whichever view was clicked.
 */
package com.shop.ui;

import android.view.View;

class IntegralRuleClickListener implements View.OnClickListener {
    final MyIntegralActivity activity;

    IntegralRuleClickListener(final MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleWebViewActivity.start(activity, 2131231061, "http://203.0.113.10:888/CARHOME/integralRule.jsp");
    }
}

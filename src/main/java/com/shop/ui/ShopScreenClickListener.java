/*
 * Click handler that opens the shop screening screen, passing the value 102 and the statistics
 * activity's currently selected shop.
 */
package com.shop.ui;

import android.view.View;

class ShopScreenClickListener implements View.OnClickListener {

    private final StatisticsActivity activity;

    ShopScreenClickListener(StatisticsActivity that) {
        this.activity = that;
    }

    @Override
    public void onClick(View v) {
        ScreenShopActivity.start(activity, 102, activity.selectedShop);
    }
}

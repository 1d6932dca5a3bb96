/*
 * While the activity has no shop list, a tap loads it; once the activity holds a list, taps open
 * the picker with it directly.
 */
package com.shop.ui;

import android.view.View;

class RegisterShopClickListener implements View.OnClickListener {

    final RegisterActivity activity;
    RegisterShopClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.shopList == null) {
            activity.loadShopList();
        } else {
            activity.showShopPicker(activity.shopList);
        }
    }
}

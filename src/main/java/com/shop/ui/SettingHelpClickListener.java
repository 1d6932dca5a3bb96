/*
 * Opens SimpleWebViewActivity with the help title string and a fixed help page address, leaving
 * the settings screen below it.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.R;

class SettingHelpClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingHelpClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleWebViewActivity.start(activity, R.string.nav_help,
                "http://203.0.113.10:888/CARHOME/help.jsp");
    }

}

/*
 * Opens AboutUsActivity from the settings screen, which stays on the back stack underneath.
 */
package com.shop.ui;

import android.content.Intent;
import android.view.View;

class SettingAboutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

}

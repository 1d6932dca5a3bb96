/*
 * Opens SuggestActivity from the settings screen, which stays on the back stack underneath.
 */
package com.shop.ui;

import android.content.Intent;
import android.view.View;

class SettingSuggestClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingSuggestClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SuggestActivity.class);
        activity.startActivity(intent);
    }

}

/*
 * Reads the version name from SettingActivity and starts an update check with it; a null version
 * name skips the check without notice.
 */
package com.shop.ui;

import android.view.View;

class SettingCheckUpdateClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingCheckUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newVersion = activity.getVersionName();
        if (newVersion != null){
            activity.checkUpdate(newVersion);
        }
    }

}

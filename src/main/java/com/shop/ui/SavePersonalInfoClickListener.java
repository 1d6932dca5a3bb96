/*
 * Save button handler for EditPersonalInfoActivity: it requires a non-blank user name, then passes
 * the name, sex, online status and any new photo data to updatePersonalInfo.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class SavePersonalInfoClickListener implements View.OnClickListener {

    final EditPersonalInfoActivity activity;

    SavePersonalInfoClickListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userName = this.activity.nameEdit.getText().toString();
        if (TextUtils.isEmpty(userName.trim())) {
            Toast.makeText(this.activity, "用户名错误!", Toast.LENGTH_SHORT).show();
        } else {
            // sex and onlineStatus must be non-null at this point, since getValue is called on
            // both.
            this.activity.updatePersonalInfo(userName, this.activity.sex.getValue(), this.activity.onlineStatus.getValue(), this.activity.newPhotoData);
        }
    }
}

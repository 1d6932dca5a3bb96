/*
 * On each click, opens a new FaceIconDialog instance through the activity's support fragment
 * manager, always under the chooseFaceIconDialog tag.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.ui.fragment.dialog.FaceIconDialog;

class RegisterChooseFaceClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterChooseFaceClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new FaceIconDialog(true).show(activity.getSupportFragmentManager(), "chooseFaceIconDialog");
    }
}

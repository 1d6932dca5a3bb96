/*
 * Click handler that makes any view it is attached to act like the system back key, by calling
 * EditPersonalInfoActivity.onBackPressed.
 */
package com.shop.ui;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {

    final EditPersonalInfoActivity activity;

    BackPressedClickListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}

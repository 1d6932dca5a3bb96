/*
 * Click handler that opens the contact screen from the main activity, passing the fixed arguments
 * 6 and 2 to ContactActivity.start.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.ui.im.activity.ContactActivity;

class ContactClickListener implements View.OnClickListener {
    final MainActivity activity;

    ContactClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        ContactActivity.start(activity,
                6,
                2);
    }
}

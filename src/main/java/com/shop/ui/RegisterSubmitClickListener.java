/*
 * Submits the registration only when the activity's validateInput returns true; otherwise the
 * click does nothing here.
 */
package com.shop.ui;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitRegister();
        }
    }
}

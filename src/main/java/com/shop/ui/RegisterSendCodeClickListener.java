/*
 * Requests a registration SMS code for an 11-character phone number. It refuses while a countdown
 * runs, and otherwise sends the code and starts a 30 second countdown.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.util.CountdownTimer;

class RegisterSendCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The text is stored before the check, so activity.phone holds what was typed even when it
        // is rejected.
        activity.phone = activity.phoneField.getText().toString();

        if (!TextUtils.isEmpty(activity.phone) && activity.phone.length() == 11) {

            // ticking and remainingMillis are static, so any running countdown blocks a new send.
            if (CountdownTimer.ticking) {
                Toast.makeText(activity, String.format(activity.getString(R.string.timer_title), CountdownTimer.remainingMillis / 1000),
                        Toast.LENGTH_SHORT).show();
            } else {

                activity.sendRegisterCode(activity.phone);
                activity.smsCodeTimer.start(new RegisterCountdownListener(this), 30000L);
            }

        } else {
            Toast.makeText(activity, "手机号码输入错误", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Receives ticks from the countdown started by ForgetPwdSendClickListener and shows them on
 * ForgetPwdActivity's submitButton.
 */
package com.shop.ui;

import com.qz.ycj.R;
import com.qz.ycj.util.CountdownListener;

class SmsCountdownListener implements CountdownListener {

    final ForgetPwdSendClickListener parent;

    SmsCountdownListener(ForgetPwdSendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTick(long millisTick, boolean nearFuture) {
        // At zero the button goes back to its normal submit label; otherwise, for example, 27400
        // ms left shows 27 in the countdown text.
        if (millisTick == 0) {
            this.parent.activity.submitButton.setText(this.parent.activity.getString(R.string.forget_pwd_submit_text));
        } else {
            String countdownShowText = String.format(this.parent.activity.getString(R.string.register_sms_countdown_text), millisTick / 1000L);
            this.parent.activity.submitButton.setText(countdownShowText);
        }
    }
}

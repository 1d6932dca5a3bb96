/*
 * Updates the send-code button on each countdown tick, reaching the activity through the click
 * listener that started the timer.
 */
package com.shop.ui;

import com.qz.ycj.R;
import com.qz.ycj.util.CountdownListener;

class RegisterCountdownListener implements CountdownListener {
    final RegisterSendCodeClickListener registerClick;
    RegisterCountdownListener(RegisterSendCodeClickListener registerClick) {
        this.registerClick = registerClick;
    }
    @Override
    public void onTick(long millisUntilFinished, boolean active) {
        // Zero restores the normal label; otherwise whole seconds are shown. For example, 29500 ms
        // gives 29 by integer division.
        if (millisUntilFinished == 0) {
            registerClick.activity.sendCodeButton.setText(registerClick.activity.getString(R.string.gain_sms_code));
        } else {
            registerClick.activity.sendCodeButton.setText(
                    String.format(registerClick.activity.getString(R.string.timer_title), millisUntilFinished / 1000));
        }
    }
}

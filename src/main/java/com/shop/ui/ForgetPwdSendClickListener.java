/*
 * Click handler that requests an SMS verification code for ForgetPwdActivity after checking the
 * phone field and the shared countdown timer. It then starts a 30000 ms (30 s) countdown, whose
 * ticks SmsCountdownListener shows on screen.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.util.CountdownTimer;

class ForgetPwdSendClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdSendClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNo = this.activity.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNo.trim())) {
            Toast.makeText(this.activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (phoneNo.length() < 11) {
            Toast.makeText(this.activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (CountdownTimer.ticking) {
            String countdownShowText = String.format(this.activity.getString(R.string.register_sms_countdown_text), CountdownTimer.remainingMillis / 1000L);
            Toast.makeText(this.activity, countdownShowText, Toast.LENGTH_SHORT).show();
        } else {
            this.activity.requestVerifyCode(phoneNo);
            this.activity.smsCodeTimer.start(new SmsCountdownListener(this), 30000L);
        }
    }
}

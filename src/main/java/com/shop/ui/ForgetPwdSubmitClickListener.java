/*
 * Validates ForgetPwdActivity's password-reset form and calls resetPassword with the phone, new
 * password and code only when every check passes. The checks run in a fixed order, and the first
 * failure shows its toast and stops, so each tap shows at most one message.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ForgetPwdSubmitClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdSubmitClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNo = this.activity.phoneEdit.getText().toString();
        String pwd = this.activity.newPwdEdit.getText().toString();
        String confirm = this.activity.confirmPwdEdit.getText().toString();
        String code = this.activity.codeEdit.getText().toString();

        // Blank checks use trim, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(phoneNo.trim())) {
            Toast.makeText(this.activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (phoneNo.length() < 11) {
            Toast.makeText(this.activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code.trim())) {
            // the server checks the code with the reset
            Toast.makeText(this.activity, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd.trim())) {
            Toast.makeText(this.activity, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(confirm.trim())) {
            Toast.makeText(this.activity, "请再次输入密码", Toast.LENGTH_SHORT).show();
        } else if (!pwd.trim().equals(confirm.trim())) {
            Toast.makeText(this.activity, "请输入相同的密码", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.resetPassword(phoneNo, pwd, code);
        }
    }
}

/*
 * Collects a phone number, an SMS code and a new password to reset a forgotten password.
 * bindContent looks up the views and initData wires the clicks, so bindContent must run first or
 * setOnClickListener would hit null fields. The submit and send-code click listeners are given
 * this activity. requestVerifyCode and resetPassword are package-private, so classes in this
 * package can reach them. Each of those two methods shows its own loading tag and hands the
 * request to the shared API client. The response and error listener objects it passes also hold
 * this activity.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.VerifyAction;
import com.qz.ycj.util.CountdownTimer;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
    static final String TAG = ForgetPwdActivity.class.getSimpleName();

    EditText phoneEdit;
    private Button getCodeButton;
    EditText codeEdit;
    EditText newPwdEdit;
    EditText confirmPwdEdit;
    Button submitButton;

    CountdownTimer smsCodeTimer;

    /**
     * 1000 × 30 gives 30,000 ms, that is 30 seconds.
     */
    private final long timeoutMillis = 1000 * 30;

    static void start(Activity act) {
        Intent intent = new Intent(act, ForgetPwdActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.forget_pwd);

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
        confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
        submitButton = (Button) findViewById(R.id.submit_button);
        getCodeButton = (Button) findViewById(R.id.get_checkcode_button);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The countdown timer is given this activity and is created before either click listener
        // can fire.
        smsCodeTimer = new CountdownTimer(this);

        submitButton.setOnClickListener(new ForgetPwdSubmitClickListener(this));
        getCodeButton.setOnClickListener(new ForgetPwdSendClickListener(this));
    }

    /**
     * The argument order here is mobile, password, code, and it is passed on to backPassword in
     * that same order.
     */
    final void resetPassword(String mobile, String password, String code) {
        showLoading("back_password");
        CarHomeApiClient.getInstance(this)
                .backPassword(mobile, password, code,
                        new BackPasswordResponseListener(this),
                        new BackPasswordErrorListener(this));
    }

    final void requestVerifyCode(String mobile) {
        showLoading("forgetpwd");
        CarHomeApiClient.getInstance(this)
                .sendMessages(mobile, VerifyAction.FIND_PASSWORD.getValue(),
                        new SendMessagesResponseListener(this), new SendMessagesErrorListener(this));
    }
}

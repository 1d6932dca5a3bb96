/*
 * Form for changing the signed-in user's password. bindContent looks up the new-password and
 * confirm fields and gives the submit button an UpdateNewPassWordClickListener built around this
 * activity. validateInput checks the two fields. updatePassWord shows a loading state and sends
 * the change through the API client, with this activity handed to both the response listener and
 * the error listener.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;

/**
 * 修改密码（集团/平台账号）：成功后退出登录
 */
public class UpdateNewPassWordActivity extends BaseActivity {
    static final String TAG = UpdateNewPassWordActivity.class.getSimpleName();

    EditText newPassWordEdit;
    EditText confirmPassWordEdit;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UpdateNewPassWordActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_new_pass_word;
    }

    @Override
    protected void bindContent(View view) {
        setTitleText("修改密码");
        newPassWordEdit = (EditText) findViewById(R.id.new_pwd_edit);
        confirmPassWordEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
        findViewById(R.id.submit_button).setOnClickListener(new UpdateNewPassWordClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Returns false after a toast when the new password is blank after trimming, or when the two
     * fields differ. The comparison is on the untrimmed text, so "abc" against "abc " fails the
     * second check.
     */
    boolean validateInput() {
        String pwd = newPassWordEdit.getText().toString();
        String confirm = confirmPassWordEdit.getText().toString();
        if (TextUtils.isEmpty(pwd.trim())) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!pwd.equals(confirm)) {
            Toast.makeText(this, "请输入相同的密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    void updatePassWord(String newPassWord) {
        // The old password sent is the one stored on the session user, so UserSession.getUser()
        // must not be null when this runs.
        showLoading("update_password");
        CarHomeApiClient.getInstance(this).changePassword(UserSession.getUser().getPassWord(), newPassWord,
                new UpdateNewPassWordResponseListener(this),
                new UpdateNewPassWordErrorListener(this));
    }
}

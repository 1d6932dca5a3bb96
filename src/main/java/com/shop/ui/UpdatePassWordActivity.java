/*
 * Password form with a new-password field and a confirm field. bindContent takes the title from a
 * string resource and gives the submit button an UpdatePassWordClickListener. validateInput checks
 * the fields. updatePassWord shows a loading state and calls updateUserPwd with only the new
 * password, which is also passed to the response listener.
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

/**
 * 修改密码
 */
public class UpdatePassWordActivity extends BaseActivity {

    static final String TAG = UpdatePassWordActivity.class.getSimpleName();

    EditText newPassWordEdit;
    private EditText confirmPassWordEdit;

    static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UpdatePassWordActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_pass_word;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.title_update_password);
        newPassWordEdit = (EditText) findViewById(R.id.new_pwd_edit);
        confirmPassWordEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
        findViewById(R.id.submit_button).setOnClickListener(new UpdatePassWordClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * A blank or whitespace-only entry is rejected first with its own toast. After that, an exact
     * match with the confirm field is required, so leading and trailing spaces must match in both
     * fields.
     */
    final boolean validateInput() {
        String pwd = newPassWordEdit.getText().toString();
        if (TextUtils.isEmpty(pwd.trim())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!pwd.equals(confirmPassWordEdit.getText().toString())) {
            Toast.makeText(this, "请输入相同的密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * No old password is sent here; the response listener gets this activity and the same new
     * password the request carries.
     */
    final void updatePassWord(String password) {
        showLoading("update_user_pwd");
        CarHomeApiClient.getInstance(this).updateUserPwd(password,
                new UpdatePassWordResponseListener(this, password),
                new UpdatePassWordErrorListener(this));
    }
}

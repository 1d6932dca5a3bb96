/*
 * Signs a user in as a merchant, group or platform account. bindContent builds the role popup,
 * finds the inputs and shows the saved user's head photo. initData fills in the saved login name
 * and preselects a role from the saved user's category, which sets userType and shows or hides the
 * register and forgot-password links. doLogin reads both fields, hides the keyboard and checks
 * their lengths. Only then does it send account, password and userType to the API client, whose
 * listeners are given this activity.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.util.HtmlLinkUtil;
import com.qz.ycj.widget.CircleNetImageView;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    static final String TAG = LoginActivity.class.getSimpleName();
    private EditText accountEdit;
    private EditText passwordEdit;
    private CircleNetImageView headImage;
    TextView loginTypeView;
    PopupWindow rolePopup;
    TextView platformRoleView;
    TextView merchantRoleView;
    TextView groupRoleView;

    TextView registerView;
    TextView forgetPwdView;

    private View rolePopupView;

    private String account;
    String password;
    /**
     * The role sent with the login request: 1, 2 or 3 per the category branches in initData. It
     * stays 1 when there is no saved user or the category is none of those.
     */
    int userType = 1;

    public static void start(Activity act) {
        Intent intent = new Intent(act, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so Back
        // from the login screen cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.login_title);
        hideBackButton();

        // The popup is built here because initData later recolors its three role views, so they
        // must exist by then.
        initRolePopup();

        accountEdit = (EditText) findViewById(R.id.account_edit);
        passwordEdit = (EditText) findViewById(R.id.new_pwd_edit);
        forgetPwdView = (TextView) findViewById(R.id.forgetPwdView);
        loginTypeView = (TextView) findViewById(R.id.loginTypeView);
        loginTypeView.setOnClickListener(new LoginPopupClickListener(this));

        headImage = (CircleNetImageView) findViewById(R.id.head_image);
        // The error and default images are set before any URL, so a missing or failed photo shows
        // the fallback drawable.
        headImage.setErrorImageResId(R.drawable.ic_report_home_panda);
        headImage.setDefaultImageResId(R.drawable.ic_report_home_panda);
        if (UserSession.getUser() != null) {
            String headPhotoUrl = UserSession.getUser().getHeadPhoto();
            if (!TextUtils.isEmpty(headPhotoUrl)) { // 设置头像
                ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();
                headImage.setImageUrl(headPhotoUrl, imageLoader);
            }
        }

        registerView = (TextView) findViewById(R.id.registerView);
        registerView.setOnClickListener(new LoginRegisterClickListener(this));
    }

    private void initRolePopup() {
        rolePopupView = LayoutInflater.from(this).inflate(R.layout.popup_login_role, null);

        groupRoleView = (TextView) rolePopupView.findViewById(R.id.groupRoleView);
        merchantRoleView = (TextView) rolePopupView.findViewById(R.id.merchantRoleView);
        platformRoleView = (TextView) rolePopupView.findViewById(R.id.platformRoleView);

        groupRoleView.setOnClickListener(roleClickListener);
        merchantRoleView.setOnClickListener(roleClickListener);
        platformRoleView.setOnClickListener(roleClickListener);

        rolePopup = new PopupWindow(rolePopupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with outside-touchable lets a tap outside close the
        // popup. Without a background, older platform levels ignore outside touches.
        rolePopup.setFocusable(true);
        rolePopup.setBackgroundDrawable(new BitmapDrawable());
        rolePopup.setOutsideTouchable(true);
        rolePopup.setTouchable(true);
        rolePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * A field initializer runs at construction, before bindContent, so initRolePopup can attach
     * this listener to all three role views even though the field is declared after that method.
     */
    private View.OnClickListener roleClickListener = new LoginTypeClickListener(this);

    @Override
    protected void initData(Bundle savedInstanceState) {
        new HtmlLinkUtil().bindHtmlLinks(forgetPwdView, HtmlLinkUtil.buildAnchor("连接地址", "忘记密码"),
                new LoginForgetPwdCallback(this));

        if (UserSession.getUser() != null) {
            // 用户信息
            accountEdit.setText(UserSession.getUser().getLogName());

            // A saved user who is not flagged as signed out and reaches this screen triggers the
            // other-device warning.
            if (!UserSession.getUser().isSignOut()) { // 已登陆
                Toast.makeText(this, "您的账户在别的设备登录，如果不是您本人操作，请及时修改密码！", Toast.LENGTH_SHORT).show();
            }

            // Category 1 is the merchant role: it keeps the register and forgot-password links
            // visible and highlights the merchant entry. Categories 2 and 3 hide both links and
            // highlight the group or platform entry instead.
            if (1 == UserSession.getUser().getCateGory()) {
                loginTypeView.setText("商户登录");

                forgetPwdView.setVisibility(View.VISIBLE);
                registerView.setVisibility(View.VISIBLE);

                groupRoleView.setTextColor(Color.parseColor("#333333"));        // 0xFF333333
                merchantRoleView.setTextColor(Color.parseColor("#15b374"));     // 0xFF15b374
                platformRoleView.setTextColor(Color.parseColor("#333333"));     // 0xFF333333
                userType = 1;
            } else if (2 == UserSession.getUser().getCateGory()) {
                loginTypeView.setText("集团登录");

                forgetPwdView.setVisibility(View.GONE);
                registerView.setVisibility(View.GONE);

                groupRoleView.setTextColor(Color.parseColor("#15b374"));        // 0xFF15b374
                merchantRoleView.setTextColor(Color.parseColor("#333333"));     // 0xFF333333
                platformRoleView.setTextColor(Color.parseColor("#333333"));     // 0xFF333333
                userType = 2;
            } else if (3 == UserSession.getUser().getCateGory()) {
                loginTypeView.setText("平台登录");

                forgetPwdView.setVisibility(View.GONE);
                registerView.setVisibility(View.GONE);

                groupRoleView.setTextColor(Color.parseColor("#333333"));        // 0xFF333333
                merchantRoleView.setTextColor(Color.parseColor("#333333"));     // 0xFF333333
                platformRoleView.setTextColor(Color.parseColor("#15b374"));     // 0xFF15b374
                userType = 3;
            }
        }
    }

    /**
     * 登录
     */
    public void doLogin(View view) {
        // The text is stored in fields because doLoginRequest takes no arguments and sends these
        // exact values.
        account = accountEdit.getText().toString();
        password = passwordEdit.getText().toString();
        hideKeyboard();

        // 验证
        if (!isValidAccount(account)) {
            // The checks run in order, so only the first failing field is reported. For example,
            // account "ab" passes (2 characters), while password "abc" fails (it needs 4).
            Toast.makeText(this, "用户名错误!", Toast.LENGTH_SHORT).show();
        } else if (!isValidPassword(password)) {
            Toast.makeText(this, "密码错误!", Toast.LENGTH_SHORT).show();
        } else {
            doLoginRequest();
        }
    }

    private void doLoginRequest() {
        showLoading("login_loading");
        CarHomeApiClient.getInstance(this)
                .login(account,
                        password,
                        userType,
                        new LoginResponseListener(LoginActivity.this),
                        new LoginErrorListener(LoginActivity.this));
    }

    public boolean isValidAccount(String account) {
        // TextUtils.isEmpty covers both null and "", so a null account is rejected before its
        // length is read.
        return (!TextUtils.isEmpty(account) && account.length() >= 2);
    }

    public boolean isValidPassword(String password) {
        return (!TextUtils.isEmpty(password) && password.length() >= 4);
    }

    private void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

/*
 * Collects a registration form (phone, SMS verification code, password entered twice, real name,
 * an owning shop from a server-loaded list, and an ID photo) and submits it through
 * CarHomeApiClient. Click listeners built in initData call back into the package-visible methods
 * here: send the code, load and pick shops, choose a photo, and submit. validateInput copies each
 * field into member strings, so it must run before submitRegister, which sends those members. Each
 * network call first shows a tagged loading dialog, and the reply comes back through its paired
 * response and error listener objects.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.Gender;
import com.qz.ycj.api.VerifyAction;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.ui.fragment.AlertDialogFragment;
import com.qz.ycj.ui.fragment.dialog.ImageChooserListener;
import com.qz.ycj.util.BitmapBase64Util;
import com.qz.ycj.util.CountdownTimer;

import java.io.File;
import java.util.List;

public class RegisterActivity extends BaseActivity implements ImageChooserListener {

    static final String TAG = RegisterActivity.class.getSimpleName();

    EditText phoneField;

    private EditText verifyCodeField;

    Button sendCodeButton;

    private EditText passwordField;

    private EditText confirmPasswordField;

    TextView shopNameView;

    private EditText realNameField;

    private View shopSelectView;

    private View idPhotoView;

    private ImageView idPhotoImageView;

    private Button submitButton;

    /**
     * Created in initData, so it is null before that runs.
     */
    CountdownTimer smsCodeTimer;

    String phone;

    /**
     * validateInput fills these, except idCardImage, which onPhotoSelected sets to the Base64 text
     * of the chosen photo; submitRegister sends whatever they hold at that moment.
     */
    private String verifyCode, password, confirmPassword, realName, idCardImage;

    /**
     * No method here assigns these. validateInput rejects the form while shopId is empty, and
     * submitRegister sends both as they stand.
     */
    String referrerCode, shopId;

    /**
     * Sent with the registration; starts at the MAN value of Gender.
     */
    private int gender = Gender.MAN.getValue();

    /**
     * 1000 * 30 = 30000 ms, that is 30 seconds.
     */
    private final long timeoutMillis = 1000 * 30;

    List<NewShop> shopList;

    /**
     * Index preselected in the shop picker dialog; it stays 0 until changed, so the first shop
     * appears checked.
     */
    int selectedShopIndex;

    static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void bindContent(View contentView) {
        phoneField = (EditText) findViewById(R.id.edit_phone);
        verifyCodeField = (EditText) findViewById(R.id.edit_verify_code);
        sendCodeButton = (Button) findViewById(R.id.btn_sendcode);

        passwordField = (EditText) findViewById(R.id.edit_pwd);
        confirmPasswordField = (EditText) findViewById(R.id.edit_pwd2);

        shopNameView = (TextView) findViewById(R.id.text_shopselect);
        shopSelectView = findViewById(R.id.input_new_shop_select);

        realNameField = (EditText) findViewById(R.id.edit_realname);
        idPhotoView = findViewById(R.id.layout_card_bg);
        submitButton = (Button) findViewById(R.id.btn_submit);
        idPhotoImageView = (ImageView) findViewById(R.id.image_card_bg);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitle(R.string.button_register);

        smsCodeTimer = new CountdownTimer(this);

        sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
        submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
        shopSelectView.setOnClickListener(new RegisterShopClickListener(this));
        idPhotoView.setOnClickListener(new RegisterChooseFaceClickListener(this));
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast and
     * returning false. The phone must be non-empty and at least 11 characters, so a 10-character
     * entry fails and a 12-character one passes. The passwords must match exactly. The shop and
     * the photo are checked last, from members rather than views.
     */
    final boolean validateInput() {
        phone = phoneField.getText().toString();

        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            Toast.makeText(this, "电话号码输入错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        verifyCode = verifyCodeField.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(this, "验证码输入错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        password = passwordField.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码输入错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        confirmPassword = confirmPasswordField.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, "再次输入密码错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }

        realName = realNameField.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(this, "姓名输入错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(shopId)) {
            Toast.makeText(this, "请选择所属4S店", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(idCardImage)) {
            Toast.makeText(this, "请上传您的证件照片", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Sends the values cached by validateInput, so call it only after validateInput returns true;
     * otherwise stale or null values go out.
     */
    final void submitRegister() {
        showLoading("register_dialog");
        CarHomeApiClient.getInstance(this).register(
                phone,
                password,
                verifyCode,
                referrerCode,
                shopId,
                gender,
                idCardImage,
                realName,
                new RegisterResponseListener(this),
                new RegisterSubmitErrorListener(this));
    }

    final void loadShopList() {
        showLoading("get_shop_list_dialog");
        CarHomeApiClient.getInstance(this).getShopList(
                new ShopListResponseListener(this),
                new ShopListErrorListener(this)
        );
    }

    final void sendRegisterCode(String phone) {
        showLoading("register_code_dialog");
        CarHomeApiClient.getInstance(this).sendMessages(
                phone,
                VerifyAction.REGISTER.getValue(),
                new RegisterSendCodeResponseListener(this),
                new RegisterSendCodeErrorListener(this)
        );
    }

    /**
     * Builds a name array that runs parallel to the list, so a dialog index maps straight to
     * shopBeans. A null list shows nothing; an empty one shows an empty dialog.
     */
    final void showShopPicker(List<NewShop> shopBeans) {
        if (shopBeans != null) {
            CharSequence[] shopNames = new CharSequence[shopBeans.size()];

            for (int i = 0; i < shopBeans.size(); i++) {
                shopNames[i] = shopBeans.get(i).getShopName();
            }

            new android.support.v7.app.AlertDialog.Builder(this)
                    .setSingleChoiceItems(shopNames, selectedShopIndex, new RegisterShopSelectListener(this, shopBeans))
                    .show();
        }
    }

    final void showSubmitSuccessDialog() {
        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);
        alertDialog.setMessage("您的资料已经提交给工作人员审核,请您耐心等待!").setPositiveButton("关闭", new RegisterExitDialogListener(this));
        alertDialog.show(getSupportFragmentManager(), "submit_succ_dialog");
    }

    /**
     * If no file exists at path, nothing changes and idCardImage keeps its previous value.
     * Otherwise the bitmap is shown, encoded to Base64 for the upload, and the file is then
     * deleted.
     */
    @Override
    public void onPhotoSelected(String path) {
        File file = new File(path);

        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            idPhotoImageView.setImageBitmap(bitmap);
            idCardImage = BitmapBase64Util.encodeToBase64(bitmap);
            file.delete();
        }
    }
}

/*
 * Drives the register and forgot-password screens through their send-code and submit buttons,
 * checking each answer by the toast it raises and by the server's records. The screen under test
 * sits in a field that the typing, clicking and countdown helpers all read, so each test sets it
 * first. Verification codes are read from the test server for a phone and a flow number. The
 * send-code countdown is stopped after each test, and also mid-test, so the next send goes out.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.util.CountdownTimer;
import com.shop.ui.ForgetPwdActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Register and forgot password. */
public class RegisterTest extends AppTestBase {

    private static final String NEW_PHONE = "13900001111";
    private static final String SA_PHONE = "13800000001";

    /**
     * Set by each test before any helper runs; stopCountdown dereferences it.
     */
    private Activity screen;

    /** Ends the send-code countdown (shared by all screens) so the next send goes out. */
    @After
    public void stopCountdown() throws Exception {
        // Only fields declared on the screen's own class are searched, and each CountdownTimer
        // found has its private stop called through reflection.
        for (Field f : screen.getClass().getDeclaredFields()) {
            if (f.getType() == CountdownTimer.class) {
                f.setAccessible(true);
                Method stop = CountdownTimer.class.getDeclaredMethod("stop");
                stop.setAccessible(true);
                stop.invoke(f.get(screen));
            }
        }
    }

    @Test
    public void registerWithIssuedCodeCreatesPendingUser() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        screen = register;
        // A phone with no account, so sending the code succeeds.
        type(R.id.edit_phone, NEW_PHONE);
        assertEquals("发送成功!", click(R.id.btn_sendcode));
        // The code issued for this phone in flow 1; the forgot-password test asks for flow 2.
        type(R.id.edit_verify_code, server.smsCode(NEW_PHONE, 1));
        type(R.id.edit_pwd, "abcd1234");
        type(R.id.edit_pwd2, "abcd1234");
        type(R.id.edit_realname, "王小明");
        // The shop picker is an AlertDialog list; its first row is chosen, and the chosen name
        // must appear on the screen.
        register.findViewById(R.id.input_new_shop_select).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ListView shops = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        String shopName = ((TextView) register.findViewById(R.id.text_shopselect)).getText().toString();
        assertTrue(shopName.length() > 0);

        // The card row opens the photo chooser dialog; onPhotoSelected is then called with an 8×8
        // JPEG as if one had been picked.
        register.findViewById(R.id.layout_card_bg).performClick();
        assertTrue(waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("chooseFaceIconDialog") != null));
        File photo = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        register.onPhotoSelected(photo.getAbsolutePath());

        register.findViewById(R.id.btn_submit).performClick();
        // If the user never appears, the latest toast becomes the failure message; a newly created
        // user has status 0.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> server.userId(NEW_PHONE) > 0));
        assertEquals(0, server.userStatus(server.userId(NEW_PHONE)));
        assertTrue(waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("submit_succ_dialog") != null));
        Dialog done = ((DialogFragment) register.getSupportFragmentManager().findFragmentByTag("submit_succ_dialog")).getDialog();
        ((AlertDialog) done).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(register::isFinishing));
    }

    @Test
    public void registerChecksAndServerRefusals() throws Exception {
        screen = launch(RegisterActivity.class);
        // Submit checks run in order: phone, code, password, match, shop; each step below fixes
        // one field and hits the next check.
        assertEquals("电话号码输入错误", click(R.id.btn_submit));
        assertEquals("手机号码输入错误", click(R.id.btn_sendcode));
        type(R.id.edit_phone, SA_PHONE);
        // A registered phone is refused by the server; the countdown is then stopped so the next
        // send is allowed.
        assertEquals("该手机号已经被注册!", click(R.id.btn_sendcode));
        stopCountdown();
        type(R.id.edit_phone, NEW_PHONE);
        assertEquals("验证码输入错误", click(R.id.btn_submit));
        click(R.id.btn_sendcode);
        // a code issued for one phone does not register another: the server answers 2
        type(R.id.edit_phone, "13900002222");
        type(R.id.edit_verify_code, server.smsCode(NEW_PHONE, 1));
        assertEquals("密码输入错误", click(R.id.btn_submit));
        type(R.id.edit_pwd, "abcd1234");
        type(R.id.edit_pwd2, "abcd");
        assertEquals("两次输入密码不一致", click(R.id.btn_submit));
        type(R.id.edit_pwd2, "abcd1234");
        type(R.id.edit_realname, "王小明");
        assertEquals("请选择所属4S店", click(R.id.btn_submit));
        // The shop id and card image are set through reflection in place of the picker and photo,
        // so the request reaches the server.
        setField(screen, "shopId", "1001");
        setField(screen, "idCardImage", "/9j/");
        // The code was issued for another phone, so the server refuses it and no user is created
        // (-1).
        assertEquals("验证码错误", click(R.id.btn_submit));
        assertEquals(-1, server.userId("13900002222"));
    }

    @Test
    public void forgotPasswordWithCodeLetsNewPasswordLogIn() throws Exception {
        screen = launch(ForgetPwdActivity.class);
        type(R.id.phone_edit, "13900003333");
        // Forgot password needs a registered phone.
        assertEquals("手机号码未注册!", click(R.id.get_checkcode_button));
        stopCountdown();
        type(R.id.phone_edit, SA_PHONE);
        assertEquals("发送成功!", click(R.id.get_checkcode_button));
        type(R.id.code_edit, "000000");
        type(R.id.new_pwd_edit, "newpass1");
        type(R.id.confirm_pwd_edit, "newpass1");
        // A wrong code is refused; the code issued for flow 2 then changes the password and closes
        // the screen.
        assertEquals("验证码错误!", click(R.id.submit_button));
        type(R.id.code_edit, server.smsCode(SA_PHONE, 2));
        screen.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(screen::isFinishing));
        // The phone number then logs in with the new password.
        assertEquals(MainActivity.class.getName(), signIn(SA_PHONE, "newpass1", 1).getComponent().getClassName());
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view and returns the toast that answers it. */
    private String click(int id) {
        // Counting toasts first means only a toast shown after this click ends the wait, never an
        // older one; a click that raises no toast fails the assertion.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(id).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        return ShadowToast.getTextOfLatestToast();
    }
}

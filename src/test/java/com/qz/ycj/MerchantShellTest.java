/*
 * Robolectric tests of the shell that group (category 2) and platform (category 3) accounts reach
 * after sign-in: dashboard figures, shop picker, logout, password change and the update check.
 * openAs signs in, asserts that the login hands over to NewMainActivity, and keeps that activity
 * in main, which click and the view lookups then use. The user-centre buttons are reached by
 * switching to the second radio tab and waiting for their views. Activity results are fed back to
 * the shell by hand with receiveResult.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.qz.ycj.api.UserSession;
import com.shop.ui.LoginActivity;
import com.shop.ui.NewMainActivity;
import com.shop.ui.ScreenShopActivity;
import com.shop.ui.UpdateNewPassWordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The group/platform shell — dashboard, shop picker, user centre, password change, update check. */
public class MerchantShellTest extends AppTestBase {

    private NewMainActivity main;

    /**
     * Fails at once if sign-in leads anywhere but the shell, so later lookups never run on the
     * wrong screen.
     */
    private void openAs(String account, String password, int category) {
        Intent next = signIn(account, password, category);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        main = launch(NewMainActivity.class, next);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Polls, so a toast posted after an asynchronous answer is still seen. It returns waitFor's
     * result for the caller to assert.
     */
    private static boolean toastIs(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupAndPlatformUsersLandOnTheShell() {
        // Both account kinds open with the all-shops label.
        openAs("group", "123456", 2);
        assertEquals("全部门店", text(main, R.id.shop_name));
        openAs("admin", "123456", 3);
        assertEquals("全部门店", text(main, R.id.shop_name));
    }

    @Test
    public void figuresFollowTheRangeAndThePickedShop() {
        openAs("group", "123456", 2);
        // yesterday, both shops: 4 paid orders in the seed
        assertTrue(waitFor(() -> "4".equals(text(main, R.id.order_count))));
        // Widening the range to last week must raise the count above yesterday's 4. This needs the
        // seed to hold further paid orders earlier in that week.
        click(R.id.last_week_btn);
        assertTrue(waitFor(() -> Integer.parseInt(text(main, R.id.order_count)) > 4));

        click(R.id.shop_name);
        Intent pick = nextStarted();
        ScreenShopActivity picker = launch(ScreenShopActivity.class, pick);
        ((EditText) picker.findViewById(R.id.edit_search)).setText("福田");
        // Typing the filter must narrow the picker to the one matching shop before the row is
        // clicked.
        RecyclerView shops = (RecyclerView) picker.findViewById(R.id.recyclerview_content);
        assertTrue(waitFor(() -> shops.getChildCount() == 1));
        shops.getChildAt(0).performClick();
        // Picking a row finishes the picker and writes the choice into the session directly,
        // before any result reaches the shell.
        assertTrue(picker.isFinishing());
        assertEquals("福田店", UserSession.getUser().getSelnewShop().getShopName());

        // The result carries no data, so the shell must take the shop from the session. Its count
        // then drops to that shop's single order.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("福田店", text(main, R.id.shop_name));
        assertTrue(waitFor(() -> "1".equals(text(main, R.id.order_count))));
    }

    @Test
    public void logoutSignsOutAndReturnsToLogin() {
        openAs("group", "123456", 2);
        // The second radio tab holds the user-centre buttons, which exist only after the tab's
        // views load.
        click(R.id.main_radio_second);
        waitFor(() -> main.findViewById(R.id.btn_logout) != null);
        click(R.id.btn_logout);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(UserSession.getUser().isSignOut());
    }

    @Test
    public void passwordChangeChecksInputAndReplacesThePassword() {
        openAs("group", "123456", 2);
        click(R.id.main_radio_second);
        waitFor(() -> main.findViewById(R.id.btn_change_password) != null);
        click(R.id.btn_change_password);
        UpdateNewPassWordActivity change = launch(UpdateNewPassWordActivity.class, nextStarted());
        EditText pwd = (EditText) change.findViewById(R.id.new_pwd_edit);
        EditText confirm = (EditText) change.findViewById(R.id.confirm_pwd_edit);
        View submit = change.findViewById(R.id.submit_button);

        // Checks run in order: an empty password first, then a mismatch. Only a matching pair is
        // submitted.
        submit.performClick();
        assertTrue(toastIs("请输入新密码"));
        pwd.setText("654321");
        confirm.setText("654320");
        submit.performClick();
        assertTrue(toastIs("请输入相同的密码"));

        confirm.setText("654321");
        submit.performClick();
        // A successful change signs the user out and returns to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(UserSession.getUser().isSignOut());

        // The old password is now rejected, and the new one opens the shell again, which shows
        // that the server stored the change.
        submitLogin("group", "123456", 2);
        assertTrue(toastIs("用户名或密码错误"));
        openAs("group", "654321", 2);
    }

    @Test
    public void updateCheckOffersTheNewVersionOrSaysItIsCurrent() {
        openAs("group", "123456", 2);
        click(R.id.main_radio_second);
        waitFor(() -> main.findViewById(R.id.btn_check_update) != null);
        click(R.id.btn_check_update);
        // A one-slot array lets the lambda hand back the fragment it found to the code after the
        // wait.
        DialogFragment[] shown = new DialogFragment[1];
        assertTrue(waitFor(() -> (shown[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("update_version_dialog")) != null && shown[0].getDialog() != null));
        AlertDialog dialog = (AlertDialog) shown[0].getDialog();
        // Confirming must start the download, leaving exactly one request queued with the system
        // DownloadManager.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toastIs("开始下载"));
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // With the server's version set to 1.0, the same button must answer with the
        // current-version toast instead of the dialog.
        server.setVersion("1.0");
        click(R.id.btn_check_update);
        assertTrue(toastIs("当前为最新版本"));
    }
}

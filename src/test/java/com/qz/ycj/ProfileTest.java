/*
 * Exercises the signed-in user's own profile and account screens: editing and keeping personal
 * details, leaving the editor with unsaved changes, changing the password, sending feedback,
 * checking for an update, and the help, about and logout rows. Results are checked in three
 * places: what the screens show, what UserSession holds after a fresh login, and what the test
 * server stored. Dialog fragments are found by tag and answered through dialogButton, which drains
 * the main looper before and after the click.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.qz.ycj.api.UserSession;
import com.shop.ui.AboutUsActivity;
import com.shop.ui.EditPersonalInfoActivity;
import com.shop.ui.LoginActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.SettingActivity;
import com.shop.ui.SimpleWebViewActivity;
import com.shop.ui.SuggestActivity;
import com.shop.ui.UpdatePassWordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Profile, password, settings rows, feedback, update, logout. */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileEditShowsInDrawerAndSurvivesNewLogin() throws Exception {
        signIn("sa1", "123456", 1);
        // The main screen is launched first, so its drawer header can be checked for the edited
        // name once the editor closes.
        MainActivity main = launch(MainActivity.class);
        EditPersonalInfoActivity edit = launch(EditPersonalInfoActivity.class);
        ((TextView) edit.findViewById(R.id.et_customer_name)).setText("王大强");
        // The sex row opens a PopupMenu; its listener is called directly with the women item,
        // because the menu is never really shown under Robolectric.
        edit.findViewById(R.id.rl_sex_menu_sw).performClick();
        PopupMenu sexMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(sexMenu).getOnMenuItemClickListener().onMenuItemClick(sexMenu.getMenu().findItem(R.id.action_sex_women));
        // Toggles the online status; the fresh session below must report 2.
        edit.findViewById(R.id.ctv_stealthStatus).performClick();
        // A real 8×8 JPEG in a temp file is passed to onPhotoSelected as if the picker had
        // returned it.
        File photo = File.createTempFile("head", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        edit.onPhotoSelected(photo.getAbsolutePath());
        // The header button saves the edits and closes the editor.
        edit.findViewById(R.id.header_first_button).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("王大强", ((TextView) main.findViewById(R.id.name_view)).getText().toString());

        // Clearing the cached user makes the next signIn build the session from the server's
        // answer, so the checks below prove the edits were stored and not only held in memory.
        clearStatic(UserSession.class, "currentUser");
        signIn("sa1", "123456", 1);
        assertEquals("王大强", UserSession.getUser().getUserName());
        // Sex 2 follows from picking women, and the head photo is now a URL on the test server.
        assertEquals(2, UserSession.getUser().getSex());
        assertEquals(2, UserSession.getUser().getOnlineStatus());
        assertTrue(UserSession.getUser().getHeadPhoto().startsWith(server.baseUrl()));
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        signIn("sa1", "123456", 1);
        EditPersonalInfoActivity edit = launch(EditPersonalInfoActivity.class);
        // With nothing changed, back closes the editor at once.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        edit = launch(EditPersonalInfoActivity.class);
        ((TextView) edit.findViewById(R.id.et_customer_name)).setText("别名");
        // After a change, back keeps the editor open and shows a confirm dialog; its positive
        // button leaves.
        edit.onBackPressed();
        assertTrue(!edit.isFinishing());
        dialogButton(edit, "edit_personal_info_dialog", AlertDialog.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void passwordChangeLetsOnlyNewPasswordLogIn() {
        signIn("sa1", "123456", 1);
        launch(EditPersonalInfoActivity.class).findViewById(R.id.rl_user_changepassword_sw).performClick();
        UpdatePassWordActivity change = launch(UpdatePassWordActivity.class, nextStarted());
        // Submitting empty passwords is refused before any request.
        change.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.new_pwd_edit)).setText("654321");
        ((TextView) change.findViewById(R.id.confirm_pwd_edit)).setText("654321");
        change.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(change::isFinishing));
        // The session's stored password is updated in place.
        assertEquals("654321", UserSession.getUser().getPassWord());
        // The new password logs in, and submitLogin with the old one is then refused by the
        // server.
        assertEquals(MainActivity.class.getName(), signIn("sa1", "654321", 1).getComponent().getClassName());
        submitLogin("sa1", "123456", 1);
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void feedbackIsStoredAndEmptyContentRefused() {
        signIn("sa1", "123456", 1);
        launch(SettingActivity.class).findViewById(R.id.text_feedback_selector).performClick();
        SuggestActivity suggest = launch(SuggestActivity.class, nextStarted());
        // Empty content is refused with the prompt toast.
        suggest.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        ((TextView) suggest.findViewById(R.id.suggest_content_edit)).setText("希望增加夜间模式");
        ((TextView) suggest.findViewById(R.id.suggest_contact_edit)).setText("sa1@example.com");
        suggest.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(suggest::isFinishing));
        assertEquals("谢谢您的反馈!", ShadowToast.getTextOfLatestToast());
        // After the thank-you toast, the server's feedback store holds the submitted content.
        assertTrue(server.feedbacks().contains("希望增加夜间模式"));
    }

    @Test
    public void checkUpdateOffersDownloadOrSaysUpToDate() {
        // The update check runs without a sign-in.
        SettingActivity setting = launch(SettingActivity.class);
        // Server version 1.0 matches the version shown on the about screen, so the app says it is
        // up to date; 1.1.0 is newer and brings up the update dialog.
        server.setVersion("1.0");
        setting.findViewById(R.id.text_update_selector).performClick();
        assertTrue(waitFor(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast())));
        server.setVersion("1.1.0");
        setting.findViewById(R.id.text_update_selector).performClick();
        assertTrue(waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("update_version_dialog") != null));
        // Confirming enqueues exactly one DownloadManager request; its id is read back from
        // ycj_pref under ycj_download, and the default -1 would match no request.
        dialogButton(setting, "update_version_dialog", AlertDialog.BUTTON_POSITIVE);
        DownloadManager downloads = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = setting.getSharedPreferences("ycj_pref", Context.MODE_PRIVATE).getLong("ycj_download", -1);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString().endsWith("1.1.0.apk"));
    }

    @Test
    public void settingRowsOpenHelpAboutAndLogoutReturnsToLogin() {
        signIn("sa1", "123456", 1);
        SettingActivity setting = launch(SettingActivity.class);
        // The row with id text_cache_selector opens the help web page.
        setting.findViewById(R.id.text_cache_selector).performClick();
        SimpleWebViewActivity help = launch(SimpleWebViewActivity.class, nextStarted());
        assertEquals("帮助", ((TextView) help.findViewById(R.id.header_title)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/CARHOME/help.jsp"));

        setting.findViewById(R.id.text_about_selector).performClick();
        AboutUsActivity about = launch(AboutUsActivity.class, nextStarted());
        assertEquals("版本号:1.0", ((TextView) about.findViewById(R.id.ui_aboutus_version)).getText().toString());
        // The phone line on the about screen starts a dial intent.
        about.findViewById(R.id.ui_aboutus_phone).performClick();
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        // Logout starts the login screen and sets isSignOut in the userconfing preferences.
        setting.findViewById(R.id.btn_logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("userconfing", Context.MODE_PRIVATE)
                .getBoolean("isSignOut", false));
    }

    /**
     * Answers a dialog fragment by tag and button constant. The first idle runs pending work so
     * the fragment and its dialog exist; the second runs whatever the click posted, so callers can
     * check the result right after. A tag with no fragment ends in a NullPointerException.
     */
    private static void dialogButton(FragmentActivity activity, String tag, int which) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

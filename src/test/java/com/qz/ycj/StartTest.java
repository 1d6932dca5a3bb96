/*
 * Covers the app's start path under Robolectric: the splash screen, the intro pager, manual login
 * by role, login errors, the register and forgot-password links, and auto-login. Activities are
 * launched by hand, and each screen's next step is read from nextStarted(), the intent the
 * previous screen started. The auto-login tests share state through the userconfing
 * SharedPreferences, which prefs() edits between restarts. restart() clears the in-memory session,
 * so SplashActivity has to decide from those stored values alone.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.ycj.api.UserSession;
import com.shop.ui.ForgetPwdActivity;
import com.shop.ui.IntroActivity;
import com.shop.ui.LoginActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.NewMainActivity;
import com.shop.ui.RegisterActivity;
import com.shop.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Splash, intro, login, auto-login. */
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallShowsLogoThenIntro() {
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.welcome_logo).getVisibility());
        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void introDotsFollowPagesAndLastPageOpensLogin() {
        IntroActivity intro = launch(IntroActivity.class);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.view_pager);
        ViewGroup dots = (ViewGroup) intro.findViewById(R.id.layoutDot);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // The page-change listener is expected to move the focused drawable to the second dot and
        // give the first dot the plain one.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.ic_page_indicator_focused, drawableOf(dots.getChildAt(1)));
        assertEquals(R.drawable.ic_page_indicator, drawableOf(dots.getChildAt(0)));
        pager.setCurrentItem(2);
        // On the last page the whole dot row is hidden, not merely unfocused.
        assertEquals(View.GONE, dots.getVisibility());
        // The first Button found depth-first in the pager is taken as the last page's button.
        button(pager).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginByRoleSavesSessionAndOpensMainScreen() {
        assertEquals(MainActivity.class.getName(), signIn("sa1", "123456", 1).getComponent().getClassName());
        assertEquals("sa1", UserSession.getUser().getLogName());
        // The stored USER_ID must equal the id of the in-memory user.
        assertEquals(UserSession.getUser().getUserId(), prefs().getInt("USER_ID", -1));

        // the role popup switches the label and the category sent
        LoginActivity login = launch(LoginActivity.class);
        TextView type = (TextView) login.findViewById(R.id.loginTypeView);
        type.performClick();
        // The role picker is a PopupWindow, and Robolectric's application shadow hands back the
        // latest one so its views can be clicked.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.groupRoleView).performClick();
        assertEquals("集团登录", type.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.registerView).getVisibility());
        type.performClick();
        // popup was read before this second open, so the click goes to the first popup's content
        // view.
        popup.findViewById(R.id.platformRoleView).performClick();
        assertEquals("平台登录", type.getText().toString());
        // a platform user signs in with the popup's category through the login button
        ((TextView) login.findViewById(R.id.account_edit)).setText("admin");
        ((TextView) login.findViewById(R.id.new_pwd_edit)).setText("123456");
        // The first Button under fl_container is taken as the login button.
        button(login.findViewById(R.id.fl_container)).performClick();
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals(NewMainActivity.class.getName(), signIn("group", "123456", 2).getComponent().getClassName());
        // The group user's first shop entry is the all-shops entry, and it is selected with the
        // user's full compIds as its company id.
        assertEquals("全部门店", UserSession.getUser().getShopArr().get(0).getShopName());
        assertEquals(UserSession.getUser().getCompIds(), UserSession.getUser().getSelnewShop().getCompId());
    }

    @Test
    public void loginErrorsStayOnLogin() {
        assertEquals("用户名或密码错误", failedLogin("sa1", "wrong-pwd"));
        assertEquals("用户名错误!", failedLogin("s", "123456"));
        assertEquals("密码错误!", failedLogin("sa1", ""));
        // A closed local port makes the login request fail to connect, so the network error toast
        // is expected.
        System.setProperty("ycj.server", "http://127.0.0.1:1");
        assertEquals("网络链接失败", failedLogin("sa1", "123456"));
    }

    /** A login as a merchant that answers with a toast; no screen opens. */
    private static String failedLogin(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.account_edit)).setText(account);
        ((TextView) login.findViewById(R.id.new_pwd_edit)).setText(password);
        // The count before the login, so the wait needs a new toast rather than any earlier one.
        int toasts = ShadowToast.shownToastCount();
        // Called directly with a null View, which works only because doLogin does not need its
        // argument.
        login.doLogin(null);
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginLinksOpenRegisterAndForgotPassword() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.registerView).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        TextView forget = (TextView) login.findViewById(R.id.forgetPwdView);
        Spanned text = (Spanned) forget.getText();
        // Calling onClick on the first ClickableSpan acts as a tap on the link text, which
        // performClick on the TextView would not reach.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(forget);
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void autoLoginOpensScreenByCategory() throws Exception {
        signIn("sa1", "123456", 1);
        // signIn stores the session; restart() drops the in-memory user, and the splash must open
        // the screen for the stored category.
        assertEquals(MainActivity.class.getName(), restart().getComponent().getClassName());
        signIn("admin", "123456", 3);
        assertEquals(NewMainActivity.class.getName(), restart().getComponent().getClassName());
    }

    @Test
    public void autoLoginFailuresAndSignedOutUserLandOnLogin() throws Exception {
        signIn("sa1", "123456", 1);
        signIn("sa1", "123456", 1); // the stored key is replaced on the server by a newer login...
        prefs().edit().putString("LICENSE_KEY", "stale").commit(); // ...so a stale key answers 16
        assertEquals(LoginActivity.class.getName(), restart().getComponent().getClassName());
        prefs().edit().putString("PASSWORD", "wrong-pwd").commit(); // 2
        assertEquals(LoginActivity.class.getName(), restart().getComponent().getClassName());
        // A wrong stored password gives the same toast as a wrong manual login.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        prefs().edit().remove("LOG_NAME").commit(); // 15
        assertEquals(LoginActivity.class.getName(), restart().getComponent().getClassName());
        signIn("sa1", "123456", 1);
        // The fresh signIn made the stored credentials valid again, so only isSignOut sends this
        // restart to login.
        prefs().edit().putBoolean("isSignOut", true).commit();
        assertEquals(LoginActivity.class.getName(), restart().getComponent().getClassName());
    }

    /** Starts the app again with the stored session only. */
    private Intent restart() throws Exception {
        // Clears the static user by reflection so the splash cannot reuse the signed-in user from
        // memory.
        clearStatic(UserSession.class, "currentUser");
        launch(SplashActivity.class);
        return nextStarted();
    }

    private static SharedPreferences prefs() {
        // Must name the same file the app writes; any other name opens an empty preferences file,
        // where every read gives its default.
        return RuntimeEnvironment.getApplication().getSharedPreferences("userconfing", Context.MODE_PRIVATE);
    }

    private static int drawableOf(View dot) {
        // Robolectric records the resource id a drawable was created from, so a dot can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) dot).getDrawable()).getCreatedFromResId();
    }

    private static Button button(View v) {
        // Depth-first; gives the first Button or null, and a null result makes the caller's
        // performClick throw NullPointerException.
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}

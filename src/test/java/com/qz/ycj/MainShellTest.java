/*
 * Checks the SA main screen: each account's home figures, that every bottom tab shows exactly one
 * matching fragment, where title-bar, drawer and home-card taps lead, back handling with the
 * drawer open, and a failed home load. openMain signs in and waits until the total-order text is
 * filled, which the tests treat as the home data having arrived. inMain narrows lookups to the
 * drawer layout because a hidden title bar repeats some ids. Started screens are only inspected
 * through nextStarted, never launched.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.ui.fragment.CustomerListFragment;
import com.qz.ycj.ui.fragment.HomeFragment2;
import com.qz.ycj.ui.fragment.OrderManageFragment;
import com.shop.ui.MainActivity;
import com.shop.ui.MessageFragment;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The SA main screen: home figures, tabs, title bar, drawer. */
public class MainShellTest extends AppTestBase {

    static MainActivity openMain(String account) {
        MainActivity main = launch(MainActivity.class, signIn(account, "123456", 1));
        // The waitFor result is not asserted, so a slow load shows up as a failed check in the
        // caller instead.
        waitFor(() -> text(main, R.id.text_all_total_order).length() > 0);
        return main;
    }

    /** A view of activity_main (base_layout's hidden title bar holds views of the same ids). */
    static View inMain(MainActivity main, int id) {
        // Searching from drawer_layout returns the activity_main view rather than a same-id view
        // in the hidden title bar that a window-wide search could find first.
        return main.findViewById(R.id.drawer_layout).findViewById(id);
    }

    @Test
    public void eachSaSeesOwnFiguresAndHomeFollowsOrderEvents() {
        MainActivity sa1 = openMain("sa1");
        assertEquals("6单", text(sa1, R.id.text_all_total_order));
        assertEquals("3299.0元", text(sa1, R.id.text_all_total_order_count));
        assertEquals("王强", text(sa1, R.id.name_view));
        String grab = text(sa1, R.id.text_grab_order_count);
        // Keeps only the digits of the grab-count label and parses them, so a label showing 5
        // gives 5.
        int grabCount = Integer.parseInt(grab.replaceAll("\\D", ""));
        EventBus.getDefault().post(new OrderEvent(OrderEventType.GRAB_ORDER_SUCC));
        // Posting GRAB_ORDER_SUCC on the default bus lowers the shown count by one with no wait;
        // the label is its prefix, a space, then the count.
        assertEquals("可抢订单 " + (grabCount - 1), text(sa1, R.id.text_grab_order_count));
        // Finishes sa1's screen before signing in sa2, so each account's figures come from its own
        // load.
        sa1.finish();

        MainActivity sa2 = openMain("sa2");
        assertEquals("2单", text(sa2, R.id.text_all_total_order));
        assertEquals("4400.0元", text(sa2, R.id.text_all_total_order_count));
        assertEquals("李娜", text(sa2, R.id.name_view));
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = openMain("sa1");
        // Waits for the IM connection before switching tabs; the wait's result is not asserted.
        waitFor(() -> RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);
        // fragments[i] is the fragment that tab tabs[i] must show.
        Class<?>[] fragments = {OrderManageFragment.class, MessageFragment.class, CustomerListFragment.class,
                HomeFragment2.class};
        int[] tabs = {R.id.rb_services, R.id.rb_count, R.id.rb_person, R.id.rb_orders};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            // Idling the main looper runs the pending fragment transaction before visibility is
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            int visible = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // getFragments can hold null slots, which are skipped.
                if (f != null && f.isVisible()) {
                    visible++;
                    assertEquals(fragments[i], f.getClass());
                }
            }
            // Exactly one fragment may be visible per tab, so switching must hide or remove the
            // previous one.
            assertEquals(1, visible);
        }
    }

    @Test
    public void titleBarDrawerAndHomeCardsOpenTheirScreens() {
        MainActivity main = openMain("sa1");
        // Each click id pairs by index with the screen class name it must start; header_item and
        // personal_info_item both open the personal-info editor.
        int[] clicks = {R.id.header_first_button, R.id.header_second_button, R.id.header_third_button,
                R.id.setting_item, R.id.header_item, R.id.personal_info_item, R.id.integral_item, R.id.bonus_item,
                R.id.scan_item, R.id.container_all_total_order_count, R.id.container_mth_order_count};
        String[] screens = {"com.lxq.zxingqr.CaptureActivity", "com.shop.ui.SearchOrderActivity",
                "com.qz.ycj.ui.im.activity.ContactActivity", "com.shop.ui.SettingActivity",
                "com.shop.ui.EditPersonalInfoActivity", "com.shop.ui.EditPersonalInfoActivity",
                "com.shop.ui.MyIntegralActivity", "com.shop.ui.MyBonusActivity", "com.shop.ui.ScanQRCodeActivity",
                "com.shop.ui.FinishedOrdersActivity", "com.shop.ui.OrdersOfMonthActivity"};
        for (int i = 0; i < clicks.length; i++) {
            inMain(main, clicks[i]).performClick();
            assertEquals(screens[i], nextStarted().getComponent().getClassName());
        }
        main.findViewById(R.id.container_ranking).performClick();
        Intent ranking = nextStarted();
        assertEquals("com.shop.ui.SimpleWebViewActivity", ranking.getComponent().getClassName());
        // The ranking page's URL carries the signed-in SA's id, 1 for sa1.
        assertTrue(ranking.getStringExtra("intent_extra_url").endsWith("rankingList.jsp?saId=1"));
        ((View) main.findViewById(R.id.text_grab_order_count).getParent()).performClick();
        assertEquals("com.shop.ui.WaitOrdersActivity", nextStarted().getComponent().getClassName());
        ((View) main.findViewById(R.id.text_today_order).getParent()).performClick();
        assertEquals("com.shop.ui.WaitServicesActivity", nextStarted().getComponent().getClassName());
    }

    /** Draws frames, as the screen would, until the drawer's slide ends open or closed. */
    private static boolean slides(DrawerLayout drawer, boolean open) {
        View parent = (View) drawer.getParent();
        // The bitmap matches the parent's laid-out size, which must be non-zero for createBitmap
        // to succeed.
        Canvas canvas = new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888));
        // Each poll draws one frame; drawing is what advances the drawer's settle animation, so
        // without it the open or closed state would not change.
        return waitFor(() -> {
            parent.draw(canvas);
            return drawer.isDrawerOpen(Gravity.START) == open;
        });
    }

    @Test
    public void backClosesTheOpenDrawerBeforeLeaving() {
        MainActivity main = openMain("sa1");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        inMain(main, R.id.civ_drawer_toggle).performClick();
        assertTrue(slides(drawer, true));
        // The first back only closes the open drawer and keeps the screen; the second back, with
        // the drawer closed, finishes it.
        main.onBackPressed();
        assertTrue(slides(drawer, false));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedHomeMessageShowsTheNetworkError() {
        Intent intent = signIn("sa1", "123456", 1);
        // Set after signIn so sign-in still reaches the server and only the main screen's requests
        // fail.
        System.setProperty("ycj.server", "http://127.0.0.1:1");
        MainActivity main = launch(MainActivity.class, intent);
        // The wait's result is ignored here; the next line makes the check once the wait ends
        // either way.
        waitFor(() -> ShadowToast.showedToast("网络链接失败"));
        assertTrue(ShadowToast.showedToast("网络链接失败"));
        // The home figures stay empty after the failed load.
        assertEquals("", text(main, R.id.text_all_total_order));
    }
}

/*
 * Drives the reminder screen of a group account under Robolectric. Each test reaches a tab through
 * tab(), which signs in, clicks the main screen's reminder button and launches ReminderActivity
 * from the intent that click started. It caches that activity, so all tabs in one test share one
 * sign-in, and JUnit's new instance per test starts the next test fresh. rows() and states() read
 * a tab's adapter once its list is shown. clickInRow() binds a new row view and clicks one of its
 * children. dialogMessage() waits for the latest AlertDialog and dismisses it.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.ui.fragment.OrderGrabFragment;
import com.qz.ycj.ui.fragment.ReminderTabThreeFragment;
import com.qz.ycj.ui.fragment.ReminderTabOneFragment;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.MerchantOrderDetailActivity;
import com.shop.ui.NewMainActivity;
import com.shop.ui.ReminderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The three reminder (催单) lists, urging and opening an order. */
public class ReminderTest extends AppTestBase {

    /**
     * The tests expect this text twice: as a toast when the fragment's own click throttle stops a
     * second tap, and as the dialog message when the server refuses a repeat.
     */
    private static final String TOO_OFTEN = "亲,请不要频繁催单哦！";

    /**
     * Null until the first tab() call of a test; every later call reuses this activity and its
     * loaded lists.
     */
    private ReminderActivity reminders;

    private <T extends Fragment> T tab(Class<T> type) {
        if (reminders == null) {
            NewMainActivity main = launch(NewMainActivity.class, signIn("group", "123456", 2));
            main.findViewById(R.id.btn_reminder).performClick();
            // The click only records a started intent, so the screen is created from that intent
            // here.
            reminders = launch(ReminderActivity.class, nextStarted());
        }
        return fragment(reminders, type);
    }

    private static List<OrderBean> rows(PullListFragment<OrderBean> list) {
        // Returns only once the fragment has a view and its ListView is shown. An empty adapter
        // then gives an empty list, and states() turns that into an empty set.
        waitFor(() -> list.getView() != null && list.getListView().isShown());
        List<OrderBean> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getItem(i));
        return rows;
    }

    private static Set<Integer> states(PullListFragment<OrderBean> list) {
        // The set collapses duplicates, so it shows which STATUS values occur, not how many rows
        // hold them.
        Set<Integer> states = new HashSet<>();
        for (OrderBean o : rows(list)) states.add(o.getStatus());
        return states;
    }

    /** Clicks a view of the row at the given adapter position, as bound by the list. */
    private static void clickInRow(PullListFragment<OrderBean> list, int position, int viewId) {
        // A null convertView makes the adapter inflate and bind a new row, so the clicked child
        // carries the listener the adapter sets for that position.
        View row = list.getAdapter().getView(position, null, list.getListView());
        row.findViewById(viewId).performClick();
    }

    private static String dialogMessage() {
        // The one-element array lets the lambda keep the dialog it found, since a lambda cannot
        // assign a local variable.
        AlertDialog[] dialog = new AlertDialog[1];
        waitFor(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing());
        String message = shadowOf(dialog[0]).getMessage().toString();
        // Dismissing makes isShowing false, so the next call cannot take this same dialog as a new
        // one.
        dialog[0].dismiss();
        return message;
    }

    @Test
    public void eachTabListsItsTypeOnly() {
        // STATUS carries the accept state: 1 waiting to be grabbed, 2 grabbed and not finished
        assertEquals(Set.of(1, 2), states(tab(ReminderTabOneFragment.class)));
        assertEquals(Set.of(1), states(tab(OrderGrabFragment.class)));
        assertEquals(Set.of(2), states(tab(ReminderTabThreeFragment.class)));
    }

    @Test
    public void failedListAnswerEndsEachTabsLoad() {
        server.failWith("/CARHOME/ReminderRecordAction/reminderOrderList.action", 0);
        tab(ReminderTabOneFragment.class);
        // the login's toast, then one network-error toast from each of the three tabs
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 4));
        assertEquals("网络链接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urgingOnceSucceedsAndARepeatIsRefused() {
        ReminderTabOneFragment all = tab(ReminderTabOneFragment.class);
        OrderBean first = rows(all).get(0);
        // Read before any click, so the count check below measures exactly one accepted urge.
        int before = first.getNum();
        // a double tap: the app's own 1.5 s throttle stops the second one
        clickInRow(all, 0, R.id.ll_remind);
        clickInRow(all, 0, R.id.ll_remind);
        // The toast is read with no wait, so the throttle must answer on the click itself; the
        // success dialog from the first click is waited for inside dialogMessage().
        assertEquals(TOO_OFTEN, ShadowToast.getTextOfLatestToast());
        assertEquals("亲，恭喜您催单成功！", dialogMessage());
        // The item is read again from the adapter, so this checks the count the list holds after
        // the urge.
        assertEquals(before + 1, all.getAdapter().getItem(0).getNum());

        // past the app's own 1.5 s throttle the server refuses a repeat within its hour
        setField(all, "lastClickTime", 0L);
        clickInRow(all, 0, R.id.ll_remind);
        assertEquals(TOO_OFTEN, dialogMessage());

        // the 待完工 tab urges through its own listeners; its last row has not been urged yet
        ReminderTabThreeFragment grabbed = tab(ReminderTabThreeFragment.class);
        // Index of the last row; a count of 1 afterwards shows this urge was its first.
        int last = rows(grabbed).size() - 1;
        clickInRow(grabbed, last, R.id.order_item_reminder);
        assertEquals("亲，恭喜您催单成功！", dialogMessage());
        assertEquals(1, grabbed.getAdapter().getItem(last).getNum());
    }

    @Test
    public void aReboundRowShowsAndOpensItsOwnOrder() {
        ReminderTabOneFragment all = tab(ReminderTabOneFragment.class);
        // a row that showed the parts order 9 (price, quantity) is reused for the package order 6
        List<Integer> ids = rows(all).stream().map(OrderBean::getOrderId).collect(Collectors.toList());
        View row = all.getAdapter().getView(ids.indexOf(9), null, all.getListView());
        // Passing the order 9 view as convertView for order 6 recycles it, as a ListView does
        // while scrolling.
        all.getAdapter().getView(ids.indexOf(6), row, all.getListView());
        // Empty price and quantity show that binding the package order cleared what the parts
        // order had written.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_order_pri)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString());

        // Each tab's row layout uses its own grid id, so the id is passed along with the expected
        // order.
        assertGoodsGridOpensTheRowsOrder(all, 9, R.id.rv_list);
        assertGoodsGridOpensTheRowsOrder(tab(OrderGrabFragment.class), 11, R.id.rv_goods_list);
        assertGoodsGridOpensTheRowsOrder(tab(ReminderTabThreeFragment.class), 9, R.id.recycler_view);
    }

    @Test
    public void rowOpensItsOrderDetail() {
        ReminderTabOneFragment all = tab(ReminderTabOneFragment.class);
        clickInRow(all, 1, R.id.rl_single);
        Intent detail = nextStarted();
        assertEquals(MerchantOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // -1 is what getIntExtra returns when the extra is missing, so a missing order id cannot
        // pass.
        assertEquals(rows(all).get(1).getOrderId(), detail.getIntExtra("intent_extra_order_id", -1));

        ReminderTabThreeFragment grabbed = tab(ReminderTabThreeFragment.class);
        clickInRow(grabbed, 0, R.id.bottom_opration);
        assertEquals(rows(grabbed).get(0).getOrderId(), nextStarted().getIntExtra("intent_extra_order_id", -1));
    }
}

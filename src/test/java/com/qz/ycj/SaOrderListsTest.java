/*
 * Signs in as service advisers and checks each order list the app shows them against the fake
 * server's records. expected() rebuilds the right answer by scanning every order id up to
 * server.lastOrderId() for a status and a holder. rows() and rowsNow() read the ids a
 * PullListFragment shows as sorted sets, so row order does not matter. signInSa() has to run
 * before expected() or any holder check, because it sets sa. The other helpers find a hosted
 * fragment, search a view tree for visible text, and click a row or its grab button by order id.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.FinishedOrdersActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;
import com.shop.ui.OrdersOfMonthActivity;
import com.shop.ui.SearchOrderActivity;
import com.shop.ui.WaitOrdersActivity;
import com.shop.ui.WaitServicesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

/** The SA's order lists (services tab, history, this month, grab, home services, search). */
public class SaOrderListsTest extends AppTestBase {

    /**
     * Server user id of the adviser last signed in through signInSa. It stays 0 until then, which
     * is the holder value the grab test expects for an unheld order.
     */
    private int sa;

    private Intent signInSa(String name) {
        sa = server.userId(name);
        // Category 1 is the one StartTest expects to lead to MainActivity.
        return signIn(name, "123456", 1);
    }

    /** Order ids the list shows once loaded (waits for at least one row). */
    @SuppressWarnings("unchecked")
    private static Set<Integer> rows(Fragment fragment) {
        // The generic cast is unchecked: a null fragment passes it and is caught by assertNotNull,
        // and a wrong item type only fails at the getOrderId call.
        PullListFragment<OrderBean> list = (PullListFragment<OrderBean>) fragment;
        assertNotNull(list);
        // Waits for at least one row, so this helper cannot read a list that should be empty; that
        // case is checked through its empty text instead.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // TreeSet sorts the ids and drops duplicates, so comparing with expected() ignores row
        // order.
        Set<Integer> ids = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(list.getItemAt(i).getOrderId());
        return ids;
    }

    private static Fragment hosted(FragmentActivity activity, int id) {
        // Gives null while the activity has not yet added a fragment to that container; rows()
        // then fails its assertNotNull.
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    /** The SA's orders of a status, as the server holds them. */
    private Set<Integer> expected(int status) {
        Set<Integer> ids = new TreeSet<>();
        // Walks every id from 1 to lastOrderId. For example, if sa1 holds orders 3 and 7 in status
        // 2, expected(2) gives [3, 7].
        for (int id = 1; id <= server.lastOrderId(); id++)
            if (server.orderStatus(id) == status && server.orderHolder(id) == sa) ids.add(id);
        return ids;
    }

    private static boolean shows(View view, String text) {
        // An invisible view hides its whole subtree, so the search stops there. Both INVISIBLE and
        // GONE count as not shown.
        if (view.getVisibility() != View.VISIBLE) return false;
        // The full text must match exactly; a TextView whose text only contains it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void clickRow(Fragment fragment, int orderId) {
        PullListFragment<?> list = (PullListFragment<?>) fragment;
        ListView lv = list.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OrderBean) list.getItemAt(i)).getOrderId() == orderId) {
                // Adapter positions leave out header views, while ListView positions include them,
                // so the header count is added first.
                int pos = i + lv.getHeaderViewsCount();
                // Calls the list's OnItemClickListener with a newly bound row, as a tap on that
                // row would.
                lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos));
                return;
            }
        }
        throw new AssertionError("no row " + orderId);
    }

    @Test
    public void servicesTabListsTheSaOrdersOfEachStatus() {
        MainActivity main = launch(MainActivity.class, signInSa("sa1"));
        main.findViewById(R.id.rb_services).performClick();
        // The management fragment may not be added at the moment of the click, hence the wait
        // before looking it up by tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tag_ordermng_fragment") != null);
        Fragment manage = main.getSupportFragmentManager().findFragmentByTag("tag_ordermng_fragment");
        // Tab i must list the adviser's orders of status i + 1, so the tabs and tags arrays must
        // stay index-aligned.
        int[] tabs = {R.id.rb_tab_1, R.id.rb_tab_2, R.id.rb_tab_3, R.id.rb_tab_4};
        String[] tags = {"tag_od_newpay_fragment", "tag_od_serv_fragment", "tag_od_eval_fragment", "tag_od_pay_fragment"};
        for (int i = 0; i < 4; i++) {
            manage.getView().findViewById(tabs[i]).performClick();
            // Copied to an effectively final local so the lambda can capture it, since i changes
            // on each pass.
            String tag = tags[i];
            waitFor(() -> manage.getChildFragmentManager().findFragmentByTag(tag) != null);
            Set<Integer> shown = rows(manage.getChildFragmentManager().findFragmentByTag(tag));
            if (i == 1) {
                // 待服务 lists the in-shop orders (IS_HOME 0), WaitServicesActivity the home visits
                WaitServicesActivity home = launch(WaitServicesActivity.class);
                Set<Integer> homeRows = rows(hosted(home, R.id.id_fragment_wait_services));
                // removeAll returns true only if a home-visit order also appeared in the tab, so
                // this checks the two lists are disjoint before merging them.
                assertFalse(homeRows.removeAll(shown));
                shown.addAll(homeRows);
            }
            // For the second tab, the in-shop and home-visit rows must together equal all of the
            // adviser's status-2 orders.
            assertEquals(expected(i + 1), shown);
        }
    }

    @Test
    public void monthScreenListsThisMonthsFinishedOrders() {
        signInSa("sa1");
        OrdersOfMonthActivity month = launch(OrdersOfMonthActivity.class);
        Set<Integer> monthRows = rows(hosted(month, R.id.id_fragment_orders_of_month));
        Calendar start = Calendar.getInstance();
        // Midnight on the first day of the current month, in the default time zone.
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1, 0, 0, 0);
        Set<Integer> expected = expected(4);
        // CREATE_TIME is parsed as a long and compared with getTimeInMillis, so it must be epoch
        // milliseconds. A finished order created on the last day of the previous month is dropped.
        expected.removeIf(id -> Long.parseLong(server.orderField(id, "CREATE_TIME")) < start.getTimeInMillis());
        assertEquals(expected, monthRows);
    }

    @Test
    public void rowOpensTheDetailScreenOfItsClass() {
        signInSa("sa1");
        FinishedOrdersActivity finished = launch(FinishedOrdersActivity.class);
        Fragment list = hosted(finished, R.id.id_fragment_finished_orders);
        assertEquals(expected(4), rows(list));
        // Each variable keeps the last matching id of its kind. If no finished order is of a kind,
        // its id stays 0 and clickRow finds no row for it.
        int goods = 0, service = 0;
        for (int id : expected(4)) {
            String cls = server.orderField(id, "FIRST_CLASS");
            // FIRST_CLASS 10006 and 10007 go to the goods detail screen, and any other class goes
            // to the service one.
            if (cls.equals("10006") || cls.equals("10007")) goods = id;
            else service = id;
        }
        clickRow(list, goods);
        Intent detail = nextStarted();
        assertEquals(OrderGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        clickRow(list, service);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void grabAssignsAFreeOrderAndATakenOneAnswers11() {
        signInSa("sa1");
        WaitOrdersActivity first = launch(WaitOrdersActivity.class);
        WaitOrdersActivity second = launch(WaitOrdersActivity.class);
        // Both screens load the same waiting list. The second is never reloaded, so it still shows
        // the order after the first one's grab.
        PullListFragment<?> mine = (PullListFragment<?>) hosted(first, R.id.id_fragment_waitint_list);
        PullListFragment<?> stale = (PullListFragment<?>) hosted(second, R.id.id_fragment_waitint_list);
        // The lowest id, since rows() returns a TreeSet.
        int order = rows(mine).iterator().next();
        assertEquals(0, server.orderHolder(order));
        // Loads the second list now, before the grab, so it still holds the order when sa2 presses
        // grab.
        rows(stale);

        grab(mine, order);
        assertTrue(waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("grabDialog_succ") != null));
        assertEquals(sa, server.orderHolder(order));
        // Read with no wait: the grabbed row must already be gone once the success dialog is up.
        assertFalse(rowsNow(mine).contains(order));
        DialogFragment dialog = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("grabDialog_succ");
        dialog.getView().findViewById(R.id.link_detail).performClick();
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // another SA now presses grab on the row his stale list still shows
        signInSa("sa2");
        grab(stale, order);
        assertTrue(waitFor(() -> stale.getChildFragmentManager().findFragmentByTag("grabDialog_fail") != null));
        // The holder is still sa1, so the refused grab changed nothing on the server.
        assertEquals(server.userId("sa1"), server.orderHolder(order));
        // Even a refused grab removes the stale row from that list.
        assertFalse(rowsNow(stale).contains(order));
    }

    /**
     * Unlike rows(), this reads the adapter as it is now, with no wait, so it can return an empty
     * set.
     */
    private static Set<Integer> rowsNow(PullListFragment<?> list) {
        Set<Integer> ids = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((OrderBean) list.getItemAt(i)).getOrderId());
        return ids;
    }

    private static void grab(PullListFragment<?> list, int orderId) {
        ListView lv = list.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OrderBean) list.getItemAt(i)).getOrderId() == orderId) {
                // Calls the adapter directly, so adapter positions need no header offset, unlike
                // clickRow.
                list.getAdapter().getView(i, null, lv).findViewById(R.id.btn_grab_hold).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + orderId);
    }

    @Test
    public void emptyListShowsTheCodesEmptyText() {
        signInSa("sa2");
        WaitServicesActivity home = launch(WaitServicesActivity.class);
        View list = hosted(home, R.id.id_fragment_wait_services).getView();
        // shows() searches the whole fragment view, so the empty text may sit in any visible
        // descendant.
        assertTrue(waitFor(() -> shows(list, "无待服务记录")));
    }

    @Test
    public void failedListAnswerEndsTheLoadWithTheNetworkError() {
        signInSa("sa1");
        // Every status list request now fails, so the finished-orders screen must end its load
        // with the network toast.
        server.failWith("/CARHOME/ServOrderAction/getServOrderByStatus.action", 0);
        launch(FinishedOrdersActivity.class);
        assertTrue(waitFor(() -> ShadowToast.showedToast("网络链接失败")));
    }

    @Test
    public void keywordSearchFindsByOrderNumberAndByPhone() {
        signInSa("sa1");
        // The lowest-id status-3 order of sa1; searching its ORDER_NO must return exactly that
        // order.
        int order = expected(3).iterator().next();
        SearchOrderActivity search = launch(SearchOrderActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.edit_keyword);
        keyword.setText(server.orderField(order, "ORDER_NO"));
        search.findViewById(R.id.search_button).performClick();
        // The results fragment exists only after the first search, hence the wait.
        waitFor(() -> hosted(search, R.id.layout_content) != null);
        Fragment results = hosted(search, R.id.layout_content);
        assertEquals(new TreeSet<>(java.util.Collections.singleton(order)), rows(results));

        String phone = server.orderField(order, "MOBILE_PHONE");
        Set<Integer> byPhone = new TreeSet<>();
        // One phone can belong to several of the adviser's orders of any status, so all of them
        // are expected.
        for (int id = 1; id <= server.lastOrderId(); id++)
            if (server.orderHolder(id) == sa && phone.equals(server.orderField(id, "MOBILE_PHONE"))) byPhone.add(id);
        keyword.setText(phone);
        search.findViewById(R.id.search_button).performClick();
        // The same results fragment must refresh for the second search, so the wait polls its rows
        // until they equal the phone matches.
        assertTrue(waitFor(() -> rowsNow((PullListFragment<?>) results).equals(byPhone)));
    }
}

/*
 * Robolectric tests for the merchant order screens. Each test signs in as the group user, clicks
 * through from the shell to the order tabs or the query form, and compares what each list shows
 * with the seeded server data. Helpers wait until a PullListFragment has its first page, then
 * collect its rows or order ids and check every row's status and shop. The search helpers drive
 * the date pickers, the round trip through the shop picker and the keyword box before launching
 * the result screen. Because main is replaced on every sign-in, the helpers that click on it must
 * run after signInWithShop.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.event.MerchantOrderEventType;
import com.qz.ycj.ui.fragment.OrderListFragment;
import com.qz.ycj.ui.fragment.WaitServiceOrderFragment;
import com.qz.ycj.ui.fragment.SearchResultFragment;
import com.qz.ycj.ui.fragment.UnpaidOrderFragment;
import com.qz.ycj.ui.fragment.WaitEvaluateOrderFragment;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.MerchantOrderActivity;
import com.shop.ui.MerchantOrderDetailActivity;
import com.shop.ui.NewMainActivity;
import com.shop.ui.QueryOrderActivity;
import com.shop.ui.ScreenShopActivity;
import com.shop.ui.SearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/** The merchant order tabs and the order query (date range + shop, keyword). */
public class MerchantOrdersTest extends AppTestBase {

    /**
     * Shell activity from the latest signInWithShop. Clicks on its buttons start the screens under
     * test, and those intents are read back with nextStarted.
     */
    private NewMainActivity main;

    /** Signs in as the group user (shops 101 南山店, 102 福田店) with the named shop selected. */
    private void signInWithShop(String shopName) {
        // The loop matches the shop by its exact name. If no shop has that name, the selection
        // stays as signIn left it. If several share the name, the last one wins.
        main = launch(NewMainActivity.class, signIn("group", "123456", 2));
        for (NewShop shop : UserSession.getUser().getShopArr()) {
            if (shop.getShopName().equals(shopName)) UserSession.getUser().setSelnewShop(shop);
        }
    }

    /** The rows of a list once its first page has arrived. */
    private static List<OrderBean> rows(PullListFragment<OrderBean> list) {
        // the list (or its empty text) shows once its first answer has arrived (setListShown(true))
        waitFor(() -> list.getView() != null && (list.getListView().isShown()
                || list.getListView().getEmptyView() != null && list.getListView().getEmptyView().isShown()));
        // Reads through the fragment's adapter, so rows scrolled off screen are still included. An
        // empty list gives an empty result rather than a failure.
        List<OrderBean> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getItem(i));
        return rows;
    }

    /**
     * Ids come back in adapter order, after the same wait for the first page that rows performs.
     */
    private static List<Integer> ids(PullListFragment<OrderBean> list) {
        List<Integer> ids = new ArrayList<>();
        for (OrderBean o : rows(list)) ids.add(o.getOrderId());
        return ids;
    }

    /**
     * Every row must carry the given status, and the set of compIds seen must equal the shop ids
     * given. Duplicates collapse, so the row count does not matter. With no shops given the tab
     * must be empty, because an empty seen set equals the empty expected set; the single-shop
     * unpaid check relies on this.
     */
    private static void assertTab(PullListFragment<OrderBean> list, int status, String... shops) {
        Set<String> seen = new HashSet<>();
        for (OrderBean o : rows(list)) {
            assertEquals(status, o.getStatus());
            seen.add(o.getCompId());
        }
        assertEquals(new HashSet<>(Arrays.asList(shops)), seen);
    }

    /**
     * Depth-first search for a shown TextView whose text is exactly the string. A hidden parent
     * ends the search for its whole subtree, so text inside a gone view never counts.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void eachTabListsItsStatusForAllShopsOrTheChosenOne() {
        // With all shops selected, the unpaid tab holds only shop 101 orders, while the other
        // three tabs hold orders of both shops.
        signInWithShop("全部门店");
        main.findViewById(R.id.btn_merchant_order).performClick();
        MerchantOrderActivity all = launch(MerchantOrderActivity.class, nextStarted());
        assertTab(fragment(all, UnpaidOrderFragment.class), 1, "101");
        assertTab(fragment(all, WaitServiceOrderFragment.class), 2, "101", "102");
        assertTab(fragment(all, WaitEvaluateOrderFragment.class), 3, "101", "102");
        assertTab(fragment(all, OrderListFragment.class), 4, "101", "102");

        // Signing in again replaces main and the selected shop. The unpaid tab then lists nothing,
        // since the all-shops run above found only shop 101 orders at status 1.
        signInWithShop("福田店");
        main.findViewById(R.id.btn_merchant_order).performClick();
        MerchantOrderActivity one = launch(MerchantOrderActivity.class, nextStarted());
        assertTab(fragment(one, UnpaidOrderFragment.class), 1);
        assertTab(fragment(one, WaitServiceOrderFragment.class), 2, "102");
        assertTab(fragment(one, WaitEvaluateOrderFragment.class), 3, "102");
        assertTab(fragment(one, OrderListFragment.class), 4, "102");
    }

    @Test
    public void rowOpensItsDetailAndLeavesTheListWhenCancelled() {
        signInWithShop("全部门店");
        main.findViewById(R.id.btn_merchant_order).performClick();
        MerchantOrderActivity orders = launch(MerchantOrderActivity.class, nextStarted());
        UnpaidOrderFragment unpaid = fragment(orders, UnpaidOrderFragment.class);
        List<Integer> before = ids(unpaid);
        ListView list = unpaid.getListView();
        // ListView positions include header views, so the header count is added to data index 1.
        // For example, with one header the click goes to position 2, and before.get(1) is the id
        // the detail must receive.
        int position = 1 + list.getHeaderViewsCount();
        list.performItemClick(null, position, position);
        Intent detail = nextStarted();
        assertEquals(MerchantOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((int) before.get(1), detail.getIntExtra("intent_extra_order_id", -1));

        // The cancel event is posted here directly. The unpaid list must then drop the row that
        // was opened, shrinking by exactly one.
        EventBus.getDefault().post(new MerchantOrderEvent(MerchantOrderEventType.ORDER_CANCLE));
        assertEquals(before.size() - 1, unpaid.getAdapter().getCount());
        assertTrue(!ids(unpaid).contains(before.get(1)));
    }

    /**
     * Every query path starts from the all-shops selection and the shell's query button.
     */
    private QueryOrderActivity openQuery() {
        signInWithShop("全部门店");
        main.findViewById(R.id.btn_query_order).performClick();
        return launch(QueryOrderActivity.class, nextStarted());
    }

    /**
     * Treats the latest dialog as the date picker, so no other dialog may open between the row
     * click and the cast. Calendar.MONTH is zero-based, as updateDate expects, so it passes
     * through unchanged.
     */
    private static void pickDate(Activity activity, int row, Calendar day) {
        activity.findViewById(row).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Keeps the current time of day, so daysAgo(1) at 10:30 is 10:30 yesterday; only the date part
     * reaches the picker.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    /** Picks the range and 全部门店 through the shop picker, applies, and returns the result list. */
    private SearchResultFragment searchRange(Calendar start, Calendar end) {
        QueryOrderActivity query = openQuery();
        // Applying before any date is picked must raise the start-date toast, which checks the
        // form's first validation step.
        query.findViewById(R.id.button_apply).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(query, R.id.date_start, start);
        pickDate(query, R.id.date_end, end);

        // Round trip through the shop picker. The picker is launched from the captured intent and
        // its first row is clicked; the picker's result is then handed to the query screen by hand
        // with receiveResult. The label check that follows shows that the first row is the
        // all-shops entry.
        query.findViewById(R.id.choose_shop).performClick();
        Intent pick = nextStarted();
        ScreenShopActivity picker = launch(ScreenShopActivity.class, pick);
        RecyclerView shops = (RecyclerView) picker.findViewById(R.id.recyclerview_content);
        assertTrue(waitFor(() -> shops.getChildCount() > 0));
        shops.getChildAt(0).performClick();
        shadowOf(query).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("全部门店", ((TextView) query.findViewById(R.id.shop_name)).getText().toString());

        query.findViewById(R.id.button_apply).performClick();
        // Applying the filled form starts the result screen, whose list fragment is what callers
        // inspect.
        SearchResultActivity result = launch(SearchResultActivity.class, nextStarted());
        return fragment(result, SearchResultFragment.class);
    }

    @Test
    public void dateRangeBoundsTheResult() {
        // The range runs from two days ago through yesterday, and both shops are included through
        // the all-shops pick.
        SearchResultFragment list = searchRange(daysAgo(2), daysAgo(1));
        // the seed's orders of both shops created the day before yesterday and yesterday
        assertEquals(new HashSet<>(Arrays.asList(2, 5, 7, 12, 14, 19, 21)), new HashSet<>(ids(list)));
    }

    @Test
    public void rangeWithoutOrdersShowsTheEmptyText() {
        // Calendar.set keeps the current time of day. The test expects the seed to hold no orders
        // on these two days in 2015.
        Calendar start = Calendar.getInstance();
        start.set(2015, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.set(2015, Calendar.JANUARY, 2);
        SearchResultFragment list = searchRange(start, end);
        assertEquals(0, ids(list).size());
        // Besides having no rows, the fragment must actually show the empty-result text.
        assertTrue(shows(list.getView(), "无搜索结果"));
    }

    @Test
    public void failedListAnswersEndEachLoadWithTheNetworkError() {
        // From here on, every request to the status-list endpoint fails, for the search result and
        // for the tabs alike.
        server.failWith("/CARHOME/ServOrderAction/getServOrderByStatus.action", 0);
        searchRange(daysAgo(2), daysAgo(1));
        assertTrue(waitFor(() -> "网络链接失败".equals(ShadowToast.getTextOfLatestToast())));
        // Counted after the search's failure toast, so that only the tab toasts add to it. Each of
        // the four tabs loads once and reports its own failure, which makes exactly four more.
        int before = ShadowToast.shownToastCount();
        // main is still the shell set by openQuery inside searchRange.
        main.findViewById(R.id.btn_merchant_order).performClick();
        launch(MerchantOrderActivity.class, nextStarted());
        // one more from each of the four tabs
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == before + 4));
    }

    private List<Integer> searchKeyword(String keyword) {
        // Waits for the first page of the keyword result and returns its ids in list order.
        return ids(keywordList(keyword));
    }

    private SearchResultFragment keywordList(String keyword) {
        QueryOrderActivity query = openQuery();
        query.findViewById(R.id.radio_button_keyword_query).performClick();
        // The keyword form appears only after the radio switch, so the edit box is looked up once
        // it exists.
        assertTrue(waitFor(() -> query.findViewById(R.id.search_edit) != null));
        EditText edit = (EditText) query.findViewById(R.id.search_edit);
        edit.requestFocus();
        shadowOf(query).setCurrentFocus(edit); // Robolectric's activity keeps its own focus record
        edit.setText(keyword);
        query.findViewById(R.id.search_submit).performClick();
        SearchResultActivity result = launch(SearchResultActivity.class, nextStarted());
        return fragment(result, SearchResultFragment.class);
    }

    @Test
    public void goodsGridOpensTheOrderItsRowShowsAfterAReload() {
        signInWithShop("全部门店");
        main.findViewById(R.id.btn_merchant_order).performClick();
        MerchantOrderActivity tabs = launch(MerchantOrderActivity.class, nextStarted());
        // new orders like the unpaid 8, the waiting 9, the unrated 5, the finished 2 and 周敏's 16
        assertGoodsGridOpensTheRowsOrder(fragment(tabs, UnpaidOrderFragment.class), 8, R.id.rv_goods_list);
        // Each list lays out its goods grid under a different view id, so that id is passed along
        // with the order the row should open.
        assertGoodsGridOpensTheRowsOrder(fragment(tabs, WaitServiceOrderFragment.class), 9, R.id.recyclerview_goods);
        assertGoodsGridOpensTheRowsOrder(fragment(tabs, WaitEvaluateOrderFragment.class), 5, R.id.rv_list);
        assertGoodsGridOpensTheRowsOrder(fragment(tabs, OrderListFragment.class), 2, R.id.recyclerView);
        // The keyword result list is checked the same way, reached through a fresh query screen.
        assertGoodsGridOpensTheRowsOrder(keywordList("13900000004"), 16, R.id.id_rv_merchant_goods);
    }

    @Test
    public void keywordFindsOrdersByNumberAndByPhone() {
        // An order number finds exactly its one order. A phone number finds all of that customer's
        // orders, and the list must be in descending id order, since the comparison is on lists
        // and not on sets.
        assertEquals(Arrays.asList(21), searchKeyword("YC100021"));
        // customer 周敏's orders in the group's shops
        assertEquals(Arrays.asList(16, 15, 14, 11), searchKeyword("13900000004"));
    }
}

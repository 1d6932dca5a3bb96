/*
 * Exercises the merchant order detail for group and admin accounts: which parts the layout shows
 * per user category, cancel and finish, the once-an-hour reminder, logistics entry and the
 * tracking web view. open() signs in, starts the detail through its static start method from a
 * plain caller activity with the order's FIRST_CLASS and COMP_ID read from the test server, then
 * launches the started intent and waits for the order number. In one test the test object
 * registers itself on the EventBus, and onEvent records the posted event types in arrival order.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.event.MerchantOrderEventType;
import com.shop.ui.LogisticsCompanyActivity;
import com.shop.ui.LogisticsInformationActivity;
import com.shop.ui.MerchantOrderDetailActivity;
import com.shop.ui.WebLogisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The group/platform order detail, its actions, logistics entry and tracking. */
public class MerchantOrderDetailTest extends AppTestBase {

    /**
     * Filled only while this test object is registered on the bus; compared, in order, with the
     * expected types.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * This EventBus finds subscriber methods by the public name onEvent and the parameter type, so
     * the signature must stay as it is.
     */
    public void onEvent(MerchantOrderEvent event) {
        events.add(event.getType());
    }

    private MerchantOrderDetailActivity open(String user, int orderId) {
        // The sign-in's third argument is 2 for "group" and 3 for any other user; the returned
        // intent is not used.
        signIn(user, "123456", "group".equals(user) ? 2 : 3);
        // A bare Activity serves as the context for start; the intent it starts is then picked up
        // with nextStarted.
        Activity caller = launch(Activity.class);
        MerchantOrderDetailActivity.start(caller, orderId, server.orderField(orderId, "FIRST_CLASS"),
                server.orderField(orderId, "COMP_ID"));
        MerchantOrderDetailActivity detail = launch(MerchantOrderDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> text(detail, R.id.order_no).length() > 0));
        return detail;
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailFollowsTheUsersCategory() {
        // For the group user: pickup and standard price are shown, driver and price are hidden,
        // and the logistics hint is plain text with no click listener.
        MerchantOrderDetailActivity group = open("group", 22);
        assertEquals(server.orderField(22, "ORDER_NO"), text(group, R.id.order_no));
        assertEquals(server.orderField(22, "ADDRESS"), text(group, R.id.pickup_address));
        assertTrue(shown(group, R.id.pickup_layout));
        assertFalse(shown(group, R.id.driver_layout));
        assertTrue(shown(group, R.id.standard_price_layout));
        assertFalse(shown(group, R.id.price_layout));
        assertEquals("待发货/没有物流信息", text(group, R.id.express_hint_view));
        assertFalse(group.findViewById(R.id.express_hint_view).hasOnClickListeners());

        // The same order for admin shows the actual price prefixed with ¥, and its logistics hint
        // opens the entry screen.
        MerchantOrderDetailActivity admin = open("admin", 22);
        assertTrue(shown(admin, R.id.price_layout));
        assertEquals("¥" + server.orderField(22, "ACTUAL_PRICE"), text(admin, R.id.pay_amount));
        assertEquals("点击录入物流信息", text(admin, R.id.express_hint_view));
        admin.findViewById(R.id.express_hint_view).performClick();
        assertEquals(LogisticsInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelAndFinishChangeTheOrderAndTellTheLists() {
        // Registered before the actions so both posted events are caught, and unregistered before
        // the asserts.
        EventBus.getDefault().register(this);
        MerchantOrderDetailActivity unpaid = open("admin", 12);
        // On the unpaid order 12, confirming commit_layout cancels it and the screen finishes.
        confirm(unpaid, R.id.commit_layout);
        assertTrue(waitFor(unpaid::isFinishing));
        assertEquals(5, server.orderStatus(12));

        MerchantOrderDetailActivity inService = open("admin", 11);
        assertTrue(shown(inService, R.id.finish_layout));
        confirm(inService, R.id.finish_layout);
        assertTrue(waitFor(inService::isFinishing));
        EventBus.getDefault().unregister(this);
        assertEquals(3, server.orderStatus(11));
        // Cancel from order 12 comes first, then confirm from order 11.
        assertEquals(List.of(MerchantOrderEventType.ORDER_CANCLE, MerchantOrderEventType.ORDER_CONFIRM), events);
    }

    @Test
    public void reminderIsSentOnceAnHour() {
        MerchantOrderDetailActivity detail = open("group", 11);
        // For order 11, cancel_order_layout sends a reminder; the first answer is the success
        // dialog and bumps add_num to +1.
        detail.findViewById(R.id.cancel_order_layout).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        android.app.AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("催单成功", shadowOf(sent).getMessage().toString());
        assertEquals("+1", text(detail, R.id.add_num));

        detail.findViewById(R.id.cancel_order_layout).performClick();
        // Waits for a new dialog object, since the first one stays the latest until another
        // replaces it.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != sent));
        assertEquals("催单间隔频繁,请1小时后再试.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused second reminder leaves both the shown counter and the server's NUM at one.
        assertEquals("+1", text(detail, R.id.add_num));
        assertEquals("1", server.orderField(11, "NUM"));
    }

    @Test
    public void logisticsEntryIsStoredAndShown() {
        MerchantOrderDetailActivity detail = open("admin", 22);
        detail.findViewById(R.id.express_hint_view).performClick();
        Intent entryIntent = nextStarted();
        LogisticsInformationActivity entry = launch(LogisticsInformationActivity.class, entryIntent);
        entry.findViewById(R.id.scan_view).performClick();
        // Submitting before a company is picked is refused with a toast.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        entry.findViewById(R.id.company_text_view).performClick();
        Intent pickIntent = nextStarted();
        LogisticsCompanyActivity picker = launch(LogisticsCompanyActivity.class, pickIntent);
        ListView companies = (ListView) picker.findViewById(R.id.companyListView);
        assertTrue(waitFor(() -> companies.getAdapter().getCount() == 4));
        // Picks the company at position 1; the picker sets its result on the click, which is read
        // back and delivered to the entry screen.
        companies.performItemClick(companies.getAdapter().getView(1, null, companies), 1, 1);
        Intent picked = shadowOf(picker).getResultIntent();
        shadowOf(entry).receiveResult(pickIntent, shadowOf(picker).getResultCode(), picked);
        assertEquals(picked.getStringExtra("EXPNAME"), text(entry, R.id.company_text_view));

        EditText number = (EditText) entry.findViewById(R.id.number_edit);
        number.setText("YT000111");
        // The scan button leaves the number field empty, so the next submit is refused for a
        // missing number.
        entry.findViewById(R.id.scan_button).performClick();
        assertEquals("", number.getText().toString());
        entry.findViewById(R.id.scan_view).performClick();
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        number.setText("YT000111");
        entry.findViewById(R.id.scan_view).performClick();
        // A complete entry is saved: the screen finishes with a success toast and the server
        // stores the number as EXP_NO.
        assertTrue(waitFor(entry::isFinishing));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("YT000111", server.orderField(22, "EXP_NO"));

        // No data intent is passed, so the number that the wait then finds on the detail comes
        // from a fresh load rather than from result data.
        shadowOf(detail).receiveResult(entryIntent, shadowOf(entry).getResultCode(), null);
        assertTrue(waitFor(() -> "YT000111".equals(text(detail, R.id.exp_no))));
        assertEquals(picked.getStringExtra("EXPNAME"), text(detail, R.id.exp_comp_name));
        assertTrue(shown(detail, R.id.express_layout));
    }

    @Test
    public void trackingScreenLoadsTheOrdersExpressUrl() {
        // Order 9 carries an express URL on the server.
        MerchantOrderDetailActivity detail = open("admin", 9);
        detail.findViewById(R.id.exp_status).performClick();
        WebLogisticsActivity web = launch(WebLogisticsActivity.class, nextStarted());
        WebView view = (WebView) web.findViewById(R.id.web_view);
        // The web view loads the order's EXP_URL unchanged; the non-empty check keeps an empty URL
        // on both sides from passing.
        assertEquals(server.orderField(9, "EXP_URL"), shadowOf(view).getLastLoadedUrl());
        assertFalse(server.orderField(9, "EXP_URL").isEmpty());
        // On this screen, drawer_toggle finishes the activity.
        web.findViewById(R.id.drawer_toggle).performClick();
        assertTrue(web.isFinishing());
    }
}

/*
 * Robolectric tests of the SA's order detail screen and the slot picker it opens, signed in as sa1
 * with category 1. An order is opened either directly through OrderDetailActivity.start or by
 * tapping its row in a PullListFragment. The test then clicks actions and checks both the screen
 * and the status the server stores. While an order is finished, the test object is registered on
 * the default EventBus, so onEvent collects event types into events; it unregisters before
 * asserting. Results from the detail or the picker are handed back to the caller with
 * receiveResult, and the lists or fields are checked afterwards.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.TimeSplitBean;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.ui.adapter.ScheduleAdapter;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;
import com.shop.ui.MainActivity;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;
import com.shop.ui.TimeSplitActivity;
import com.shop.ui.WaitServicesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The SA's order detail, its finish/cancel/call/SMS actions, and the appointment slot picker. */
public class OrderDetailTest extends AppTestBase {

    /**
     * Filled only while this object is registered on the bus, which happens in the finish test.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus delivers to this method by its onEvent name. Only the type is kept, so tests
     * compare against OrderEventType values.
     */
    public void onEvent(OrderEvent event) {
        events.add(event.getType());
    }

    private static List<Integer> ids(PullListFragment<?> list) {
        List<Integer> ids = new ArrayList<>();
        // Casts each item to OrderBean, so the list must hold OrderBean items.
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((OrderBean) list.getItemAt(i)).getOrderId());
        return ids;
    }

    /** Taps the row of the order once the list has loaded; returns the intent the tap starts. */
    private static Intent openRow(PullListFragment<?> list, int orderId) {
        // The list loads asynchronously, so the wait needs both an adapter and the order's row to
        // be present.
        assertTrue(waitFor(() -> list.getAdapter() != null && ids(list).contains(orderId)));
        ListView lv = list.getListView();
        // ListView positions count header views, so the header count is added to the data index.
        int pos = ids(list).indexOf(orderId) + lv.getHeaderViewsCount();
        // Passes the row view that the list's own adapter builds for that position, so a listener
        // that reads the clicked view gets a real one.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        return nextStarted();
    }

    private static OrderDetailActivity open(int orderId, String firstClass) {
        Activity caller = launch(Activity.class);
        // Starts the detail from a plain activity for shop 101. The test waits until the order
        // number is filled, which means the detail answer has arrived.
        OrderDetailActivity.start(caller, orderId, firstClass, "101");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> text(detail, R.id.order_no_text).length() > 0));
        return detail;
    }

    @Test
    public void detailShowsTheOrderAndItsFinishBar() {
        signIn("sa1", "123456", 1);
        OrderDetailActivity detail = open(6, "10001");
        // Each field is compared with the server's own record of order 6, so the seed values are
        // not written into the test.
        assertEquals("订单号: " + server.orderField(6, "ORDER_NO"), text(detail, R.id.order_no_text));
        assertEquals(server.orderField(6, "CAR_USER_NAME"), text(detail, R.id.username_text));
        assertEquals(server.orderField(6, "MOBILE_PHONE"), text(detail, R.id.mobile_phone_text));
        assertEquals("订单状态: 待服务", text(detail, R.id.status_text));
        assertTrue(text(detail, R.id.car_tag_text).startsWith(server.orderField(6, "CAR_NUMBER")));
        assertEquals("订单金额: ¥" + server.orderField(6, "ORDER_PRICE"), text(detail, R.id.order_price_text));
        // Order 6 has two item rows, and the bottom bar offers both finish and slot picking.
        assertEquals(2, ((ListView) detail.findViewById(R.id.item_list_view)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.finish_button).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.split_time_button).getVisibility());
    }

    @Test
    public void finishMovesTheOrderOnAndTheListDropsIt() {
        signIn("sa1", "123456", 1);
        // Registered only for the finish, so that FINISHED_ORDER can reach events.
        EventBus.getDefault().register(this);
        WaitServicesActivity home = launch(WaitServicesActivity.class);
        PullListFragment<?> list = (PullListFragment<?>) home.getSupportFragmentManager()
                .findFragmentById(R.id.id_fragment_wait_services);
        Intent started = openRow(list, 7);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, started);
        assertTrue(waitFor(() -> text(detail, R.id.order_no_text).length() > 0));

        confirm(detail, R.id.finish_button);
        assertTrue(waitFor(detail::isFinishing));
        EventBus.getDefault().unregister(this);
        // After finishing, order 7 moves from the wait-service list to status 3, and the detail
        // ends with RESULT_OK.
        assertEquals(3, server.orderStatus(7));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(events.contains(OrderEventType.FINISHED_ORDER));
        // Handing RESULT_OK back to the list's activity is enough for the list to drop order 7,
        // with no pull.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        assertFalse(ids(list).contains(7));
    }

    @Test
    public void cancelButtonAsksThenCancelsAndTheUnpaidListDropsTheOrder() {
        MainActivity main = launch(MainActivity.class, signIn("sa1", "123456", 1));
        main.findViewById(R.id.rb_services).performClick();
        // Each level of tabs builds its fragment on click, so the test waits for each tag before
        // looking it up.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tag_ordermng_fragment") != null);
        Fragment manage = main.getSupportFragmentManager().findFragmentByTag("tag_ordermng_fragment");
        manage.getView().findViewById(R.id.rb_tab_1).performClick();
        waitFor(() -> manage.getChildFragmentManager().findFragmentByTag("tag_od_newpay_fragment") != null);
        PullListFragment<?> list = (PullListFragment<?>) manage.getChildFragmentManager()
                .findFragmentByTag("tag_od_newpay_fragment");
        OrderDetailActivity unpaid = launch(OrderDetailActivity.class, openRow(list, 8));
        assertTrue(waitFor(() -> text(unpaid, R.id.order_no_text).length() > 0));
        Button cancel = (Button) unpaid.findViewById(R.id.cancel_order_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("取消订单", cancel.getText().toString());

        // The previous dialog is kept so the wait below accepts only a newly shown AlertDialog.
        Object before = ShadowDialog.getLatestDialog();
        cancel.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Declining leaves the screen open and order 8 still at status 1.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(unpaid.isFinishing());
        assertEquals(1, server.orderStatus(8));

        // Confirming ends with result code 2 and status 5. Unlike the finish case, the list
        // forgets the order only after a pull-down refresh.
        confirm(unpaid, R.id.cancel_order_button);
        assertTrue(waitFor(unpaid::isFinishing));
        assertEquals(2, shadowOf(unpaid).getResultCode());
        assertEquals(5, server.orderStatus(8));
        list.onPullDownToRefresh(null);
        assertTrue(waitFor(() -> !ids(list).contains(8)));

        // an SA may not cancel an order in service: the server's message is logged, the screen stays
        OrderDetailActivity inService = open(6, "10001");
        // Cleared so that only messages from this cancel attempt are searched.
        ShadowLog.clear();
        confirm(inService, R.id.cancel_order_button);
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag(OrderDetailActivity.class.getSimpleName()).stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.contains("订单当前状态不能取消"))));
        assertFalse(inService.isFinishing());
        // Order 6 keeps status 2.
        assertEquals(2, server.orderStatus(6));
    }

    @Test
    public void callAndSmsAddressTheCustomer() {
        signIn("sa1", "123456", 1);
        OrderDetailActivity detail = open(6, "10001");
        String phone = server.orderField(6, "MOBILE_PHONE");
        // The call button opens the dialer instead of calling. The navi button opens an SMS to the
        // same number.
        detail.findViewById(R.id.call_image_button).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        detail.findViewById(R.id.navi_image_button).performClick();
        assertEquals("smsto:" + phone, nextStarted().getDataString());

        Activity caller = launch(Activity.class);
        // The goods detail for order 9 shows the delivery address and dials that order's own phone
        // number.
        OrderGoodsDetailActivity.start(caller, 9);
        OrderGoodsDetailActivity goods = launch(OrderGoodsDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> text(goods, R.id.order_no_text).length() > 0));
        assertEquals("收货地址: " + server.orderField(9, "ADDRESS"), text(goods, R.id.tvaddress));
        goods.findViewById(R.id.call_image_button).performClick();
        assertEquals("tel:" + server.orderField(9, "MOBILE_PHONE"), nextStarted().getDataString());
    }

    /** Shows tomorrow's slots (today's may be over) and returns the list once loaded. */
    private static RecyclerView tomorrow(TimeSplitActivity picker) {
        // Reads the end of the first slot on the first tab, then selects the second tab. It waits
        // until the first slot starts later than that end, which shows that tomorrow's data has
        // replaced today's, and until row 0 is bound.
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> ((ScheduleAdapter) rv.getAdapter()).getData().size() > 0));
        long today = ((ScheduleAdapter) rv.getAdapter()).getData().get(0).getEndTimeLong();
        ((TabLayout) picker.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(waitFor(() -> ((ScheduleAdapter) rv.getAdapter()).getData().get(0).getLongStartTime() > today
                && rv.findViewHolderForAdapterPosition(0) != null));
        return rv;
    }

    private static Button slotButton(RecyclerView rv) {
        // Valid only once row 0 has a view holder, which tomorrow waits for.
        return (Button) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.schedule_btn);
    }

    @Test
    public void bookedSlotComesBackAndIsThenShownTaken() {
        signIn("sa1", "123456", 1);
        OrderDetailActivity detail = open(6, "10001");
        detail.findViewById(R.id.split_time_button).performClick();
        Intent started = nextStarted();
        assertEquals(TimeSplitActivity.class.getName(), started.getComponent().getClassName());
        TimeSplitActivity picker = launch(TimeSplitActivity.class, started);
        RecyclerView rv = tomorrow(picker);
        TimeSplitBean.Schedule slot = ((ScheduleAdapter) rv.getAdapter()).getData().get(0);
        assertEquals("选择", slotButton(rv).getText().toString());
        // Choosing the slot finishes the picker and puts the slot start, formatted by TimeUtils,
        // under SPLIT_TIME.
        slotButton(rv).performClick();
        assertTrue(waitFor(picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(TimeUtils.formatTime(slot.getLongStartTime()), result.getStringExtra("SPLIT_TIME"));
        // Handed back to the detail, which must show that same string as the appointment time.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("SPLIT_TIME"), text(detail, R.id.pre_time_text));

        // Relaunching with the same intent reloads the slots. Tomorrow's first slot, now booked,
        // must read as taken.
        TimeSplitActivity again = launch(TimeSplitActivity.class, started);
        assertEquals("已约满", slotButton(tomorrow(again)).getText().toString());
    }
}

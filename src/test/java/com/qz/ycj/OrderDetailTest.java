package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.TimeSplitBean;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.ui.adapter.ScheduleAdapter;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;
import com.shop.ui.TimeSplitActivity;
import com.shop.ui.WaitServicesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Issue 5: the SA's order detail, its finish/cancel/call/SMS actions, and the appointment slot picker. */
public class OrderDetailTest extends AppTestBase {

    private final List<Object> events = new ArrayList<>();

    public void onEvent(OrderEvent event) {
        events.add(event.getType());
    }

    private static OrderDetailActivity open(int orderId, String firstClass) {
        Activity caller = launch(Activity.class);
        OrderDetailActivity.start(caller, orderId, firstClass, "101");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> text(detail, R.id.order_no_text).length() > 0));
        return detail;
    }

    @Test
    public void detailShowsTheOrderAndItsFinishBar() {
        signIn("sa1", "123456", 1);
        OrderDetailActivity detail = open(6, "10001");
        assertEquals("订单号: " + server.orderField(6, "ORDER_NO"), text(detail, R.id.order_no_text));
        assertEquals(server.orderField(6, "CAR_USER_NAME"), text(detail, R.id.username_text));
        assertEquals(server.orderField(6, "MOBILE_PHONE"), text(detail, R.id.mobile_phone_text));
        assertEquals("订单状态: 待服务", text(detail, R.id.status_text));
        assertTrue(text(detail, R.id.car_tag_text).startsWith(server.orderField(6, "CAR_NUMBER")));
        assertEquals("订单金额: ¥" + server.orderField(6, "ORDER_PRICE"), text(detail, R.id.order_price_text));
        assertEquals(2, ((ListView) detail.findViewById(R.id.item_list_view)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.finish_button).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.split_time_button).getVisibility());
    }

    @Test
    public void finishMovesTheOrderOnAndTheListDropsIt() {
        signIn("sa1", "123456", 1);
        EventBus.getDefault().register(this);
        WaitServicesActivity home = launch(WaitServicesActivity.class);
        PullListFragment<?> list = (PullListFragment<?>) home.getSupportFragmentManager()
                .findFragmentById(R.id.id_fragment_wait_services);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        ListView lv = list.getListView();
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((OrderBean) list.getItemAt(i)).getOrderId() == 7) pos = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        Intent started = nextStarted();
        OrderDetailActivity detail = launch(OrderDetailActivity.class, started);
        assertTrue(waitFor(() -> text(detail, R.id.order_no_text).length() > 0));

        confirm(detail, R.id.finish_button);
        assertTrue(waitFor(detail::isFinishing));
        EventBus.getDefault().unregister(this);
        assertEquals(3, server.orderStatus(7));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(events.contains(OrderEventType.FINISHED_ORDER));
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertFalse(((OrderBean) list.getItemAt(i)).getOrderId() == 7);
    }

    @Test
    public void cancelReturnsResult2AndARefusedCancelKeepsTheScreen() {
        signIn("sa1", "123456", 1);
        OrderDetailActivity unpaid = open(8, "10002");
        confirm(unpaid, R.id.confirm_finish_button);
        assertTrue(waitFor(unpaid::isFinishing));
        assertEquals(2, shadowOf(unpaid).getResultCode());
        assertEquals(5, server.orderStatus(8));

        // an SA may not cancel an order in service: the server's message is logged, the screen stays
        OrderDetailActivity inService = open(6, "10001");
        ShadowLog.clear();
        confirm(inService, R.id.confirm_finish_button);
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag(OrderDetailActivity.class.getSimpleName()).stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.contains("订单当前状态不能取消"))));
        assertFalse(inService.isFinishing());
        assertEquals(2, server.orderStatus(6));
    }

    @Test
    public void callAndSmsAddressTheCustomer() {
        signIn("sa1", "123456", 1);
        OrderDetailActivity detail = open(6, "10001");
        String phone = server.orderField(6, "MOBILE_PHONE");
        detail.findViewById(R.id.call_image_button).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        detail.findViewById(R.id.navi_image_button).performClick();
        assertEquals("smsto:" + phone, nextStarted().getDataString());

        Activity caller = launch(Activity.class);
        OrderGoodsDetailActivity.start(caller, 9);
        OrderGoodsDetailActivity goods = launch(OrderGoodsDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> text(goods, R.id.order_no_text).length() > 0));
        assertEquals("收货地址: " + server.orderField(9, "ADDRESS"), text(goods, R.id.tvaddress));
        goods.findViewById(R.id.call_image_button).performClick();
        assertEquals("tel:" + server.orderField(9, "MOBILE_PHONE"), nextStarted().getDataString());
    }

    /** Shows tomorrow's slots (today's may be over) and returns the list once loaded. */
    private static RecyclerView tomorrow(TimeSplitActivity picker) {
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> ((ScheduleAdapter) rv.getAdapter()).getData().size() > 0));
        long today = ((ScheduleAdapter) rv.getAdapter()).getData().get(0).getEndTimeLong();
        ((TabLayout) picker.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(waitFor(() -> ((ScheduleAdapter) rv.getAdapter()).getData().get(0).getLongStartTime() > today
                && rv.findViewHolderForAdapterPosition(0) != null));
        return rv;
    }

    private static Button slotButton(RecyclerView rv) {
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
        slotButton(rv).performClick();
        assertTrue(waitFor(picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(TimeUtils.formatTime(slot.getLongStartTime()), result.getStringExtra("SPLIT_TIME"));
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("SPLIT_TIME"), text(detail, R.id.pre_time_text));

        TimeSplitActivity again = launch(TimeSplitActivity.class, started);
        assertEquals("已约满", slotButton(tomorrow(again)).getText().toString());
    }
}

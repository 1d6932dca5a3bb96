/*
 * Drives the points and bonus screens of the signed-in SA through Robolectric against the test
 * server, checking shown text, started intents and balances held on the server. Each test signs in
 * and launches a screen, usually from the intent the previous screen started (taken with
 * nextStarted). It then waits for the asynchronous load and clicks on. The account starts at 1500
 * points and a bonus total of 100.50, and the exchange tests are checked as differences from these
 * numbers.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.bean.BonusListBean;
import com.qz.ycj.ui.fragment.IntegralMallFragment;
import com.qz.ycj.ui.fragment.MyBonusListFragment;
import com.qz.ycj.ui.fragment.MyIntegralListFragment;
import com.shop.ui.CommodDetailActivity;
import com.shop.ui.ExChangeDetailActivity;
import com.shop.ui.IntegralMallActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.MyBonusActivity;
import com.shop.ui.MyIntegralActivity;
import com.shop.ui.ReceiptAddressActivity;
import com.shop.ui.ViewAlblumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Points balance and records, the points mall, exchanges and the bonus. */
public class PointsTest extends AppTestBase {

    /**
     * Sets the text straight on the view; the id must resolve to a TextView, EditText included, in
     * the given activity, or the cast fails.
     */
    private static void type(android.app.Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Opens a drawer item of the SA's main screen and returns the screen it starts. */
    private static Intent fromDrawer(int item) {
        // signIn returns the intent the login starts, so the main screen is launched from it
        // rather than from a plain intent.
        MainActivity main = launch(MainActivity.class, signIn("sa1", "123456", 1));
        main.findViewById(item).performClick();
        // Only the intent is returned, so each caller launches the activity class it expects.
        return nextStarted();
    }

    @Test
    public void balanceAndRecordsOpenTheirOrder() {
        MyIntegralActivity mine = launch(MyIntegralActivity.class, fromDrawer(R.id.integral_item));
        // 1500 is the starting balance that the exchange tests measure against.
        assertTrue(waitFor(() -> "1500".equals(text(mine, R.id.integral))));
        MyIntegralListFragment list = (MyIntegralListFragment) mine.getSupportFragmentManager()
                .findFragmentById(R.id.exchange_list);
        // The four records load asynchronously, so the count is polled rather than read once.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 4));
        assertEquals("-300", list.getItemAt(0).getIntegral());
        ListView lv = list.getListView();
        // performItemClick positions include header views, so header count plus one is the second
        // record, which the app refuses to open and answers with a toast.
        lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
        assertEquals("当前选择消费不能查看详情!", ShadowToast.getTextOfLatestToast());
        // Header count alone maps to adapter row 0, the -300 exchange, which does open
        // ExChangeDetailActivity.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent detail = nextStarted();
        assertEquals(ExChangeDetailActivity.class.getName(), detail.getComponent().getClassName());
        ExChangeDetailActivity exchange = launch(ExChangeDetailActivity.class, detail);
        // The detail loads after launch; the name is waited on, and the status and waybill lines
        // are read once it shows.
        assertTrue(waitFor(() -> "洗车卡".equals(text(exchange, R.id.tv_serv_name))));
        assertEquals("已发货", text(exchange, R.id.tv_order_status));
        assertEquals("快递运单号：YT9876543210", text(exchange, R.id.tv_mailno));
    }

    @Test
    public void mallGridAndGoodsDetail() {
        signIn("sa1", "123456", 1);
        // The session from signIn is reused, so the points screen launches without an intent; its
        // header button opens the mall.
        launch(MyIntegralActivity.class).findViewById(R.id.header_first_button).performClick();
        IntegralMallActivity mall = launch(IntegralMallActivity.class, nextStarted());
        IntegralMallFragment fragment = (IntegralMallFragment) mall.getSupportFragmentManager()
                .findFragmentById(R.id.integral_mall);
        GridView grid = fragment.getGridView();
        // Four goods in two columns. The cell view is built through the adapter, so its exchange
        // button can be clicked without a layout pass.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 4));
        assertEquals(2, grid.getNumColumns());
        TextView exchange = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.callback);
        exchange.performClick();
        Intent receipt = nextStarted();
        // Cell 0 is goods id 4, and its exchange button goes straight to the address form with
        // quantity 1.
        assertEquals(4, receipt.getIntExtra("intent_extra_detail_id", -1));
        assertEquals(1, receipt.getIntExtra("intent_extra_quantity", -1));

        // A click on the cell itself opens the goods detail instead.
        grid.performItemClick(null, 0, 0);
        CommodDetailActivity detail = launch(CommodDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> "行车记录仪".equals(text(detail, R.id.ui_store_name))));
        // The price is 3000 per unit; one tap on plus makes the quantity 2, so the total reads 2 ×
        // 3000 = 6000, and buy-now passes that quantity on.
        assertEquals("3000积分", text(detail, R.id.ui_store_price));
        ViewPager photos = (ViewPager) detail.findViewById(R.id.ui_store_photo_viewpager);
        assertEquals(2, photos.getAdapter().getCount());
        detail.findViewById(R.id.ui_store_plus).performClick();
        assertEquals("合计：6000积分", text(detail, R.id.ui_store_price_total));
        detail.findViewById(R.id.ui_store_buy_now).performClick();
        assertEquals(2, nextStarted().getIntExtra("intent_extra_quantity", -1));

        // ViewPager pages are added during layout, hence the wait for a child before clicking the
        // first photo; the album opens with the same two pictures.
        assertTrue(waitFor(() -> photos.getChildCount() > 0));
        photos.getChildAt(0).performClick();
        ViewAlblumActivity album = launch(ViewAlblumActivity.class, nextStarted());
        assertEquals(2, ((ViewPager) album.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void exchangeDeductsPointsAndShowsOrder() {
        signIn("sa1", "123456", 1);
        // The server-side balance is read by user id to check the deduction apart from what the
        // screen shows.
        int sa = server.userId("sa1");
        MyIntegralActivity mine = launch(MyIntegralActivity.class);
        assertTrue(waitFor(() -> "1500".equals(text(mine, R.id.integral))));
        // Starts the address form for goods 3 at quantity 1, bypassing the mall.
        ReceiptAddressActivity.start(mine, 3, "机油滤芯", 1);
        ReceiptAddressActivity form = launch(ReceiptAddressActivity.class, nextStarted());
        // A save on the empty form is refused with the consignee prompt before any field is
        // filled.
        form.findViewById(R.id.tvsave).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edremarkname, "王强");
        type(form, R.id.edaddress, "13800000001");
        type(form, R.id.edphone, "518000");
        type(form, R.id.edname, "深圳市南山区科技园路1号");
        form.findViewById(R.id.tvsave).performClick();
        // The form finishes only after a successful exchange; the success toast is read after
        // that.
        assertTrue(waitFor(form::isFinishing));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Goods 3 costs 800, the order total checked below, so 1500 − 800 = 700, both on the
        // server and, after a refresh, on the points screen that is still open.
        assertEquals(700, server.integral(sa));
        assertTrue(waitFor(() -> "700".equals(text(mine, R.id.integral))));

        // After saving, the app starts the new order's detail screen, whose status is pending
        // shipment.
        ExChangeDetailActivity order = launch(ExChangeDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> "机油滤芯".equals(text(order, R.id.tv_serv_name))));
        assertEquals("待发货", text(order, R.id.tv_order_status));
        assertEquals("合计积分数：800", text(order, R.id.tv_product_total_price));
        // The call-customer row shows a dialog fragment, and its negative button is the one that
        // dials.
        order.findViewById(R.id.tv_call_customer).performClick();
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("call_customer_dialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) order.getSupportFragmentManager()
                .findFragmentByTag("call_customer_dialog")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
    }

    @Test
    public void exchangeBeyondBalanceIsRefused() {
        signIn("sa1", "123456", 1);
        int sa = server.userId("sa1");
        // Goods 4 costs 3000 per unit, more than the 1500 balance.
        ReceiptAddressActivity.start(launch(MyIntegralActivity.class), 4, "行车记录仪", 1);
        ReceiptAddressActivity form = launch(ReceiptAddressActivity.class, nextStarted());
        type(form, R.id.edremarkname, "王强");
        type(form, R.id.edaddress, "13800000001");
        type(form, R.id.edphone, "518000");
        type(form, R.id.edname, "深圳市南山区科技园路1号");
        form.findViewById(R.id.tvsave).performClick();
        // The server refuses with the insufficient-points toast; the form stays open and the
        // balance is unchanged.
        assertTrue(waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        assertEquals(1500, server.integral(sa));
    }

    @Test
    public void bonusTotalEqualsItsRecords() {
        MyBonusActivity bonus = launch(MyBonusActivity.class, fromDrawer(R.id.bonus_item));
        // The header total of 100.50 must equal the sum of the three records; BigDecimal keeps
        // that two-decimal sum exact where double addition could drift.
        assertTrue(waitFor(() -> "100.50".equals(text(bonus, R.id.bonus))));
        MyBonusListFragment list = (MyBonusListFragment) bonus.getSupportFragmentManager()
                .findFragmentById(R.id.bonus_list);
        assertEquals(3, list.getAdapter().getCount());
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < 3; i++) {
            BonusListBean row = list.getItemAt(i);
            // getRewardPrice is a string here; BigDecimal throws NumberFormatException unless it
            // is a plain decimal.
            sum = sum.add(new BigDecimal(row.getRewardPrice()));
        }
        assertEquals(new BigDecimal("100.50"), sum);
        // The pull-up refresh is called directly with a null view; it must report no more rows and
        // leave the three in place.
        list.onPullUpToRefresh(null);
        assertTrue(waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, list.getAdapter().getCount());
    }
}

/*
 * Drives the SA customer screens end to end under Robolectric against the test server: the
 * customers tab, customer detail and edit, a car's order history, and a new order through the car
 * picker. customers() signs in sa1, opens the tab and waits for its three rows. open() taps a row
 * and returns the intent it started, which detail() launches and waits on until the nickname
 * shows. Screens started by a tap are never run on their own: each test takes the intent with
 * nextStarted(), launches it, and hands results back with receiveResult in the order the app would
 * return them. The main field keeps the MainActivity from customers() so a later result can be
 * delivered to it.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.ui.fragment.CustomerListFragment;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.AddNewOrderActivity;
import com.shop.ui.CarHistoryOrderActivity;
import com.shop.ui.CarModelDetailActivity;
import com.shop.ui.CarTypeSelectActivity;
import com.shop.ui.CustomerDetailActivity;
import com.shop.ui.EditCustomerInfoActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

/** The SA's customers tab, customer detail and edit, a car's history, a new order with the car picker. */
public class CustomerTest extends AppTestBase {

    /**
     * Set by customers() and by the failed-list test; anEditIsSavedAndShowsInTheList later
     * delivers the detail's result to it, so customers() must have run first in that test.
     */
    private MainActivity main;

    /** The customers tab of the signed-in SA sa1, loaded. */
    private CustomerListFragment customers() {
        main = launch(MainActivity.class, signIn("sa1", "123456", 1));
        main.findViewById(R.id.rb_person).performClick();
        // The fragment is added under this tag only after the tab click is processed, so the
        // lookup waits for it rather than reading it at once.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tag_me_fragment") != null);
        CustomerListFragment list = (CustomerListFragment) main.getSupportFragmentManager().findFragmentByTag("tag_me_fragment");
        // sa1 has exactly three customers on the server; waiting for that count rather than just a
        // non-null adapter keeps a half-loaded list from passing.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        return list;
    }

    /**
     * Collects nicknames into a sorted set so comparisons ignore row order; two rows with the same
     * nickname collapse into one entry.
     */
    private static Set<String> names(CustomerListFragment list) {
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(list.getItemAt(i).getNickName());
        return names;
    }

    /** Taps the content of a customer's row; returns the intent of the screen it opens. */
    private static Intent open(CustomerListFragment list, String name) {
        ListView lv = list.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getItemAt(i).getNickName().equals(name)) {
                // A null convertView makes getView inflate a fresh row bound to position i, and
                // the click goes to its customer_content child rather than the list item; only the
                // first row whose name matches is tapped.
                list.getAdapter().getView(i, null, lv).findViewById(R.id.customer_content).performClick();
                return nextStarted();
            }
        // Reached when no row carries the name, so the test fails here instead of getting a null
        // intent.
        throw new AssertionError("no row " + name);
    }

    private static CustomerDetailActivity detail(Intent intent) {
        // Checks that the intent targets the detail screen before launching it; a non-empty
        // nickname then marks the detail request as answered.
        assertEquals(CustomerDetailActivity.class.getName(), intent.getComponent().getClassName());
        CustomerDetailActivity detail = launch(CustomerDetailActivity.class, intent);
        assertTrue(waitFor(() -> text(detail, R.id.tv_nickName).length() > 0));
        return detail;
    }

    private static ListAdapter cars(FragmentActivity detail) {
        Fragment cars = detail.getSupportFragmentManager().findFragmentById(R.id.car_list_content);
        // The car list sits in a support ListFragment placed in car_list_content; the cast fails
        // if any other fragment type is there.
        return ((android.support.v4.app.ListFragment) cars).getListView().getAdapter();
    }

    @Test
    public void customersTabListsTheSaCustomersAndDeleteTakesARowOff() {
        CustomerListFragment list = customers();
        assertEquals(new TreeSet<>(Set.of("张伟", "陈静", "刘洋")), names(list));

        ListView lv = list.getListView();
        // Deleting row 0 takes the count from three to two right after the click, with no wait.
        list.getAdapter().getView(0, null, lv).findViewById(R.id.customer_delete).performClick();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void failedListAnswerEndsTheLoadWithTheNetworkError() {
        server.failWith("/CARHOME/CustomerInfoAction/getCustomerInfoList.action", 0);
        main = launch(MainActivity.class, signIn("sa1", "123456", 1));
        main.findViewById(R.id.rb_person).performClick();
        // showedToast checks every toast shown, not only the latest, so a later toast cannot hide
        // the network error.
        assertTrue(waitFor(() -> ShadowToast.showedToast("网络链接失败")));
    }

    @Test
    public void detailShowsTheCustomerAndItsCars() {
        CustomerDetailActivity detail = detail(open(customers(), "张伟"));
        assertEquals("男", text(detail, R.id.tv_sex));
        assertEquals("13900000001", text(detail, R.id.tv_phone));
        assertEquals("老客户,喜欢周末保养", text(detail, R.id.remark));
        ListAdapter cars = cars(detail);
        assertEquals(2, cars.getCount());
        // A fresh ListView gives getView a parent; position 0 is the customer's first car.
        View row = cars.getView(0, null, new ListView(detail));
        assertEquals("粤B12345", ((TextView) row.findViewById(R.id.car_id)).getText().toString());
        // The detail's car description joins brand, series and model with underscores.
        assertEquals("大众_朗逸_1.6L自动舒适版", ((TextView) row.findViewById(R.id.car_desc)).getText().toString());

        // with the detail request failed, the edit button has nothing to open
        System.setProperty("ycj.server", "http://127.0.0.1:1");
        CustomerDetailActivity failed = launch(CustomerDetailActivity.class, detail.getIntent());
        assertTrue(waitFor(() -> "网络链接失败".equals(ShadowToast.getTextOfLatestToast())));
        // Earlier starts are cleared so the null check below sees only what the edit tap starts.
        shadowOf(detail.getApplication()).clearNextStartedActivities();
        failed.findViewById(R.id.ib_edit).performClick();
        // With no detail loaded, the edit tap starts nothing.
        assertNull(shadowOf(detail.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEditIsSavedAndShowsInTheList() {
        CustomerListFragment list = customers();
        // Kept because the same intent is used both for the result sent back to main and to
        // relaunch the detail later.
        Intent detailIntent = open(list, "陈静");
        CustomerDetailActivity detail = detail(detailIntent);
        assertEquals("女", text(detail, R.id.tv_sex));

        detail.findViewById(R.id.ib_edit).performClick();
        Intent editIntent = nextStarted();
        EditCustomerInfoActivity edit = launch(EditCustomerInfoActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.et_customer_name)).setText("陈晓静");
        ((EditText) edit.findViewById(R.id.et_customer_remark)).setText("只做保养");
        // Flips the sex from the value shown above to the other one, which the detail then shows
        // after the save.
        edit.findViewById(R.id.rl_sex_menu_sw).performClick();
        edit.findViewById(R.id.header_first_button).performClick();
        // The wait covers the save request, which ends with the screen finishing and a RESULT_OK
        // result.
        assertTrue(waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Delivers the edit's result intent under the intent that started it, as the framework
        // would on return; the assertions that follow run without waiting, so the detail updates
        // straight from this result.
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("陈晓静", text(detail, R.id.tv_nickName));
        assertEquals("男", text(detail, R.id.tv_sex));
        detail.onBackPressed();
        // Back sets the detail's result, which is then handed to main by hand so the list can pick
        // up the new name.
        shadowOf(main).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertTrue(names(list).contains("陈晓静"));

        // the server holds the edit: a fresh detail shows it
        CustomerDetailActivity again = detail(detailIntent);
        assertEquals("陈晓静", text(again, R.id.tv_nickName));
        assertEquals("男", text(again, R.id.tv_sex));
        assertEquals("只做保养", text(again, R.id.remark));
    }

    @Test
    public void editRefusesAnEmptyName() {
        // Launched directly with the two extras the edit screen reads, skipping the list and the
        // detail.
        Intent intent = new Intent().putExtra("intent_extra_custom_id", "1").putExtra("intent_extra_custom_name", "张伟");
        EditCustomerInfoActivity edit = launch(EditCustomerInfoActivity.class, intent);
        ((EditText) edit.findViewById(R.id.et_customer_name)).setText("  ");
        edit.findViewById(R.id.header_first_button).performClick();
        assertEquals("姓名格式错误!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aCarsHistoryListsItsOrders() {
        CustomerDetailActivity detail = detail(open(customers(), "张伟"));
        // Taps the layout child of the first car's row, the car with the plate checked below.
        cars(detail).getView(0, null, new ListView(detail)).findViewById(R.id.layout).performClick();
        Intent intent = nextStarted();
        assertEquals(CarHistoryOrderActivity.class.getName(), intent.getComponent().getClassName());
        CarHistoryOrderActivity history = launch(CarHistoryOrderActivity.class, intent);
        @SuppressWarnings("unchecked")
        PullListFragment<OrderBean> orders = (PullListFragment<OrderBean>) history.getSupportFragmentManager()
                .findFragmentById(R.id.ui_car_history_order_fragment_container);
        assertTrue(waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0));
        Set<Integer> shown = new TreeSet<>(), expected = new TreeSet<>();
        for (int i = 0; i < orders.getAdapter().getCount(); i++) shown.add(orders.getItemAt(i).getOrderId());
        // The expected ids come from scanning every order id from 1 up to lastOrderId for this
        // plate; comparing sets means row order does not matter.
        for (int id = 1; id <= server.lastOrderId(); id++)
            if ("粤B12345".equals(server.orderField(id, "CAR_NUMBER"))) expected.add(id);
        assertEquals(expected, shown);

        ListView lv = orders.getListView();
        // Adapter positions include header views, so the first real order row sits just after
        // them.
        int pos = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, 0);
        String next = nextStarted().getComponent().getClassName();
        // The tapped order may open either the plain order detail or the goods detail; both are
        // accepted.
        assertTrue(next.equals(OrderDetailActivity.class.getName()) || next.equals(OrderGoodsDetailActivity.class.getName()));
    }

    /** Taps the row of the list whose adapter item shows the name (the list's headers counted). */
    private static void tap(ListView lv, String name) {
        // Positions index the list's own adapter, whose count includes the headers, so the loop
        // starts past them.
        for (int pos = lv.getHeaderViewsCount(); pos < lv.getAdapter().getCount(); pos++) {
            View row = lv.getAdapter().getView(pos, null, lv);
            // Rows from different lists keep their name under different ids: car_car_model when
            // the row has it, else car_module_text.
            TextView text = row.findViewById(R.id.car_car_model) != null
                    ? (TextView) row.findViewById(R.id.car_car_model) : (TextView) row.findViewById(R.id.car_module_text);
            if (name.equals(text.getText().toString())) {
                lv.performItemClick(row, pos, 0);
                return;
            }
        }
        // Fails the test when no row shows the name.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aNewOrderThroughTheCarPickerIsCreatedOnTheServer() {
        CustomerDetailActivity detail = detail(open(customers(), "张伟"));
        detail.findViewById(R.id.tv_add_order).performClick();
        Intent intent = nextStarted();
        assertEquals(AddNewOrderActivity.class.getName(), intent.getComponent().getClassName());
        AddNewOrderActivity add = launch(AddNewOrderActivity.class, intent);
        // The new-order screen prefills plate and car type from the customer's first car; here the
        // type joins its parts with spaces, unlike the underscores in the detail's car row.
        assertTrue(waitFor(() -> text(add, R.id.ui_new_order_carnum_text).equals("粤B12345")));
        assertEquals("大众 朗逸 1.6L自动舒适版", text(add, R.id.ui_new_order_cartype_text));

        add.findViewById(R.id.ui_new_order_cartype).performClick();
        Intent pickIntent = nextStarted();
        CarTypeSelectActivity pick = launch(CarTypeSelectActivity.class, pickIntent);
        ListView brands = (ListView) pick.findViewById(R.id.ui_car_type_select_listview);
        ListView series = (ListView) pick.findViewById(R.id.ui_car_type_series_listview);
        // Eight brands on the server, plus any header rows the adapter count includes.
        assertTrue(waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 8 + brands.getHeaderViewsCount()));
        // a series without models
        tap(brands, "现代");
        // The series list is shown once a brand is tapped.
        assertTrue(waitFor(() -> series.getAdapter() != null && series.getVisibility() == View.VISIBLE));
        tap(series, "伊兰特");
        // A series with no models gives the unsupported-brand toast instead of opening the model
        // screen.
        assertTrue(waitFor(() -> "暂时不支持该品牌".equals(ShadowToast.getTextOfLatestToast())));
        tap(brands, "本田");
        // Tapping a second brand reloads the series list, here with two entries.
        assertTrue(waitFor(() -> series.getAdapter().getCount() == 2));
        tap(series, "雅阁");
        Intent modelsIntent = nextStarted();
        assertEquals(CarModelDetailActivity.class.getName(), modelsIntent.getComponent().getClassName());
        CarModelDetailActivity models = launch(CarModelDetailActivity.class, modelsIntent);
        tap((ListView) models.findViewById(R.id.ui_car_model_detail_listview), "2.0L舒适版");
        // Results travel one hop at a time: the model screen's result goes to the picker, which
        // then finishes and passes its own result on to the new-order screen.
        shadowOf(pick).receiveResult(modelsIntent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("本田 雅阁 2.0L舒适版", text(add, R.id.ui_new_order_cartype_text));

        // Read before submitting so the wait below can tell that a new order was stored.
        int before = server.lastOrderId();
        ((EditText) add.findViewById(R.id.ui_new_order_carnum_text)).setText("粤B99999");
        ((EditText) add.findViewById(R.id.ui_new_order_amount)).setText("300");
        ((EditText) add.findViewById(R.id.ui_new_order_mileage)).setText("12000");
        add.findViewById(R.id.btn_submit_order).performClick();
        assertTrue(waitFor(() -> server.lastOrderId() > before));
        int order = server.lastOrderId();
        assertEquals("粤B99999", server.orderField(order, "CAR_NUMBER"));
        // The phone comes from the customer rather than the form; only plate, amount and mileage
        // were typed.
        assertEquals("13900000001", server.orderField(order, "MOBILE_PHONE"));
        // String.valueOf turns a missing latest toast into the text null, so the check never
        // dereferences null while the request is pending.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("推送成功")));
    }

    @Test
    public void aNewOrderWithoutAmountOrPlateIsRefused() {
        int before = server.lastOrderId();
        // Launched with no intent, so no customer or car is prefilled.
        AddNewOrderActivity add = launch(AddNewOrderActivity.class);
        add.findViewById(R.id.btn_submit_order).performClick();
        // The amount is checked before the plate: with both empty, the amount toast is the one
        // shown.
        assertEquals("请填写项目金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ui_new_order_amount)).setText("300");
        add.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("请填写车牌号", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reaches the server.
        assertEquals(before, server.lastOrderId());
    }
}

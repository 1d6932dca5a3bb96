/*
 * Shows a paged pull-to-refresh list of orders for the user's selected shop, with per-row reminder
 * and detail actions. requestData asks CarHomeApiClient for a page, and ReminderOrderListListener
 * or OrderListErrorListener feeds the outcome back. convertItem then binds each OrderBean to a
 * row. GoodsItemClickListener and OrderDetailOpenListener record the tapped order in selectedOrder
 * before opening details. A later EventBus cancel or confirm event, or a matching activity result,
 * removes that order from the adapter. The EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.qz.ycj.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.OrderGoods;
import com.qz.ycj.ui.adapter.OrderGoodsAdapter;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;

import de.greenrobot.event.EventBus;

public class ReminderTabThreeFragment extends PullListFragment<OrderBean> {

    /**
     * Also used as the log tag by ReminderOrderListListener.
     */
    static final String TAG = ReminderTabThreeFragment.class.getSimpleName();
    private String param1;
    private String param2;
    /**
     * The order most recently opened from a row; the removal paths drop whatever it holds. It
     * stays null until a row listener sets it.
     */
    OrderBean selectedOrder;
    private OrderPresenter presenter;
    /**
     * Time of the last accepted reminder in milliseconds; 0 means none has been sent yet, which
     * requestReminder treats as the first click.
     */
    long lastClickTime = 0;
    long currentClickTime = 0;

    /**
     * The two strings travel in the arguments Bundle, so they survive the system recreating the
     * fragment; onCreate reads them back.
     */
    public static ReminderTabThreeFragment newInstance(String s, String s1) {
        ReminderTabThreeFragment fragment = new ReminderTabThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", s);
        bundle.putString("param2", s1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // From here until onDestroy, onEvent receives every MerchantOrderEvent posted on the
        // default bus.
        EventBus.getDefault().register(this);
    }

    /**
     * Cancel and confirm events both remove selectedOrder from the adapter; every other event type
     * leaves the list unchanged.
     */
    public void onEvent(MerchantOrderEvent orderevent) {
        switch (orderevent.getType()) {
            case ORDER_CANCLE:
                getAdapter().remove(selectedOrder);
                break;
            case ORDER_CONFIRM:
                getAdapter().remove(selectedOrder);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_order_item;
    }

    @Override
    public void requestData(PageLoader pageloader, int page) {
        // Assumes a logged-in user with a selected shop. The first API argument is true only when
        // that shop's name equals the fixed label string. The page value is forwarded unchanged
        // alongside the fixed arguments 2 and 1.
        String shopName = UserSession.getUser().getSelnewShop().getShopName();
        setEmptyText("\u65e0\u5f85\u5b8c\u5de5\u8bb0\u5f55");
        CarHomeApiClient.getInstance(getActivity()).reminderOrderList
                ("\u5168\u90e8\u95e8\u5e97".equals(shopName), 2, UserSession.getUser().getSelnewShop().getCompId(),
                        1, page, new ReminderOrderListListener(this, pageloader), new OrderListErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper orderviewholder, OrderBean orderbean) {
        orderviewholder.setText(R.id.item_order_no, (new StringBuilder()).append("\u8ba2\u5355\u53f7 : ").append(orderbean.getOrderNo()).toString());
        RelativeLayout relativelayout = (RelativeLayout) orderviewholder.getView(R.id.top_layout);
        RecyclerView recyclerview = (RecyclerView) orderviewholder.getView(R.id.recycler_view);
        // Rows with a null goods list skip the goods section, but they still get a status label,
        // the count badge and the listeners below.
        if (orderbean.getOrderGoodsList() != null) {
            // Multi-item rows use the grid; a single item, or first class 10001 or 10003
            // with one item or more, uses the top layout.
            if (orderbean.getOrderGoodsList().isEmpty() || orderbean.getOrderGoodsList().size() != 1 && !"10001".equals(orderbean.getFirstClass()) && !"10003".equals(orderbean.getFirstClass())) {
                // Example: three goods with first class 20000 pass this test, so the grid shows 4
                // columns and bottom_num shows the count 3 and the total fee. An empty list
                // reaches the outer branch too but fails here, so none of this runs.
                if (orderbean.getOrderGoodsList().size() > 1) {
                    relativelayout.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    // Recycled holders keep their layout manager and adapter, so these are created
                    // once and then refilled, with a click listener for the order shown now.
                    if (recyclerview.getLayoutManager() == null)
                        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    if (recyclerview.getAdapter() != null) {
                        ((OrderGoodsAdapter) recyclerview.getAdapter()).setNewData(orderbean.getOrderGoodsList());
                        ((OrderGoodsAdapter) recyclerview.getAdapter()).setOnItemClickListener(new GoodsItemClickListener(this, orderbean));
                    } else {
                        OrderGoodsAdapter ordergoodsadapter = new OrderGoodsAdapter(getActivity(), orderbean.getOrderGoodsList());
                        ordergoodsadapter.setOnItemClickListener(new GoodsItemClickListener(this, orderbean));
                        recyclerview.setAdapter(ordergoodsadapter);
                    }
                    orderviewholder.setText(R.id.bottom_num, (new StringBuilder()).append("\u5171")
                            .append(orderbean.getOrderGoodsList().size()).append("\u4EF6\u5546\u54C1  \u5408\u8BA1:\uFFE5")
                            .append(orderbean.getTotalFee()).toString());
                }
            } else {
                relativelayout.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                // This branch is reached only with a non-empty list, so element 0 exists. Only the
                // first item is shown, even for a 10001 or 10003 order with several.
                OrderGoods ordergoods = orderbean.getOrderGoodsList().get(0);
                orderviewholder.setImageUrl(R.id.order_item_img, ordergoods.getCoverImg());
                // Price and quantity are cleared first because only the last branch fills them,
                // and the row view may have shown another order before.
                orderviewholder.setText(R.id.order_item_price, "").setText(R.id.order_item_quantity, "");
                if ("10001".equals(orderbean.getFirstClass())) {
                    // When the order has a package id, the first item's package name is shown
                    // instead of its subject.
                    if (TextUtils.isEmpty(orderbean.getPackAgeId()))
                        orderviewholder.setText(R.id.order_item_subject, ordergoods.getSubject());
                    else
                        orderviewholder.setText(R.id.order_item_subject, ordergoods.getPackageName());
                    orderviewholder.setText(R.id.item_order_count, (new StringBuilder()).append("\u5171")
                            .append(orderbean.getOrderGoodsList().size()).append("\u9879\u5185\u5BB9").toString());
                    orderviewholder.setText(R.id.bottom_num, (new StringBuilder()).append("\u5408\u8BA1:\uFFE5")
                            .append(orderbean.getTotalFee()).toString());
                } else if ("10003".equals(orderbean.getFirstClass())) {
                    orderviewholder.setText(R.id.order_item_subject, ordergoods.getSubject())
                            .setText(R.id.item_order_count, (new StringBuilder()).append("\u5171")
                                    .append(orderbean.getOrderGoodsList().size()).append("\u4E2A\u90E8\u4F4D").toString());
                    orderviewholder.setText(R.id.bottom_num, (new StringBuilder()).append("\u5408\u8BA1:\uFFE5")
                            .append(orderbean.getTotalFee()).toString());
                } else {
                    orderviewholder.setText(R.id.order_item_subject, ordergoods.getSubject())
                            .setText(R.id.order_item_price, (new StringBuilder()).append("\uFFE5")
                                    .append(ordergoods.getPrice()).toString())
                            .setText(R.id.item_order_count, ordergoods.getDescRibe())
                            .setText(R.id.order_item_quantity, (new StringBuilder()).append("X")
                                    .append(ordergoods.getQuantity()).toString());
                    orderviewholder.setText(R.id.bottom_num, (new StringBuilder()).append("\u5171")
                            .append(orderbean.getOrderGoodsList().size()).append("\u4EF6\u5546\u54C1  \u5408\u8BA1:\uFFE5")
                            .append(orderbean.getTotalFee()).toString());
                }
            }
        }
        // Only statuses 1 and 2 have their own labels; any other value shows the fixed fallback
        // label.
        if (1 == orderbean.getStatus())
            orderviewholder.setText(R.id.item_order_status, "\u5F85\u62A2\u5355");
        else if (2 == orderbean.getStatus())
            orderviewholder.setText(R.id.item_order_status, "\u5F85\u5B8C\u5DE5");
        else
            orderviewholder.setText(R.id.item_order_status, "\u6570\u636E\u9519\u8BEF");
        // A num of 0 hides the badge; otherwise, for example, num 3 shows "+3".
        if (orderbean.getNum() == 0)
            orderviewholder.setVisible(R.id.order_item_num, false);
        else {
            orderviewholder.setVisible(R.id.order_item_num, true);
            orderviewholder.setText(R.id.order_item_num, (new StringBuilder()).append("+")
                    .append(orderbean.getNum()).toString());
        }
        // New listeners are created on every bind, so each one refers to the order this row shows
        // now, not the one a reused view showed before.
        orderviewholder.setOnClickListener(R.id.order_item_reminder, new OrderActionClickListener(this, orderbean, orderviewholder));
        orderviewholder.setOnClickListener(R.id.bottom_opration, new OrderDetailOpenListener(this, orderbean));
        relativelayout.setOnClickListener(new OrderCardClickListener(this, orderbean));
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // Request code 101 with either RESULT_OK or result code 3 removes selectedOrder; any other
        // result leaves the list as it is.
        if (i == 101)
            if (j == Activity.RESULT_OK)
                getAdapter().remove(selectedOrder);
            else if (j == 3)
                getAdapter().remove(selectedOrder);
    }

    public void requestReminder(int status, int orderId, int position) {
        // repeated reminders within 1.5 seconds are rejected locally
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
        } else {
            currentClickTime = System.currentTimeMillis();
            // Example: the first call at t=10000 only stores that time and sends. A call at 11200
            // is 1200 ms later, so it shows a toast and returns. A call at 11600 is 1600 ms later,
            // so it sends.
            if (currentClickTime - lastClickTime <= 1500L) {
                Toast.makeText(getActivity(), "\u4eb2,\u8bf7\u4e0d\u8981\u9891\u7e41\u50ac\u5355\u54e6\uff01", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only accepted clicks move the reference time, so rejected taps do not extend the
            // wait.
            lastClickTime = currentClickTime;
        }
        // The row position is handed to ReminderResponseListener together with the fragment;
        // failures go to ReminderErrorListener.
        CarHomeApiClient.getInstance(getActivity()).sendReminder(status, orderId,
                new ReminderResponseListener(this, position), new ReminderErrorListener(this));
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its single positive button,
     * handled by DialogDismissListener.
     */
    public void showAlert(String s) {
        (new android.app.AlertDialog.Builder(getActivity()))
                .setTitle("\u63d0\u793a")
                .setMessage(s)
                .setPositiveButton("\u786e\u8ba4", new DialogDismissListener(this))
                .setCancelable(false).create().show();
    }

    @Override
    public int getNextPage() {
        // The next-page cursor is the last loaded order's id, not a page count. For example, last
        // order id 5321 makes the next request carry 5321, and an empty list yields 0.
        OrderBean orderbean = getLastItem();
        return orderbean == null ? 0 : orderbean.getOrderId();
    }

    @Override
    public void onListItemClick(ListView listview, View view, int i, long l) {
        super.onListItemClick(listview, view, i, l);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the presenter reference once the fragment is detached from its activity.
        presenter = null;
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate, so a destroyed fragment stops
        // receiving order events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

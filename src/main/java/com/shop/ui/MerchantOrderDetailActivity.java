/*
 * Loads one order by id through CarHomeApiClient and fills a detail screen. Which sections are
 * visible depends on the order's first-class code, the signed-in user's category (2 or 3) and the
 * order and accept statuses. The static start method packs the id, class code and company id into
 * the intent. bindContent looks up the views and wires the three action rows, initData reads the
 * extras and calls initViews to request the order, and bindOrderDetail turns a loaded
 * OrderDetailBean into view state. Cancel and finish each have a confirmation dialog and a request
 * method going through the same client, and onActivityResult either updates the date view or
 * reloads the order.
 */
package com.shop.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.OrderStatus;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.OrderDetailBean;
import com.qz.ycj.bean.OrderDetailBean.DetailBean;
import com.qz.ycj.ui.fragment.AlertDialogFragment;
import com.qz.ycj.util.TimeUtils;

import java.util.List;

/**
 * Order detail screen for a merchant, showing one order and the reminder, cancel and finish actions
 * the signed-in user's category and the order's status allow.
 */
public class MerchantOrderDetailActivity extends BaseActivity {

    static final String TAG = MerchantOrderDetailActivity.class
            .getSimpleName();

    /**
     * All view fields are assigned in bindContent and stay null until then, so bindOrderDetail and
     * the click paths rely on the layout having been bound first.
     */
    private TextView orderNoView, shopNameView, mobileView, statusView,
            createTimeView, acceptStatusView, arriveTimeView, preDateView;
    private RelativeLayout dispatchLayout;
    private ImageView dispatchImage;
    private LinearLayout driverLayout, carInfoLayout, pickupLayout;
    private TextView carNumberView, carBrandView, mileageView;
    private ImageButton callButton, chatButton;

    private ListView detailListView;
    /**
     * Filled with an OrderDetailAdapter in initData, and only when a valid order id arrived.
     */
    private com.joanzapata.android.QuickAdapter detailAdapter;

    private TextView contactView, phoneView, addressView;

    private LinearLayout expressLayout;
    private TextView expHintView, expCompView, expNoView, expStatusView;

    private LinearLayout standardPriceLayout;
    private TextView standardPriceView, actualPriceView;

    private LinearLayout priceLayout;
    private TextView orderPriceView, cashAmountView, businessSubsidyView,
            tongbiSubsidyView, userAmountView, payAmountView;

    /**
     * The three extra keys must match the ones initData reads; an intent without the order id
     * extra falls back to -1 there.
     */
    public static void start(Activity activity, int orderId, String firstClass,
            String companyId) {
        Intent intent = new Intent(activity, MerchantOrderDetailActivity.class);
        intent.putExtra("intent_extra_order_id", orderId);
        intent.putExtra("intent_first_class", firstClass);
        intent.putExtra("intent_compid", companyId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchant_order_detail;
    }

    @Override
    protected void bindContent(View view) {
        setTitle(R.string.title_activity_provider_order_detail);
        // scrollView is declared further down the class; field order does not matter for this
        // assignment.
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        orderNoView = (TextView) findViewById(R.id.order_no);
        shopNameView = (TextView) findViewById(R.id.shop_name);
        mobileView = (TextView) findViewById(R.id.mobilephone);
        statusView = (TextView) findViewById(R.id.order_status);
        createTimeView = (TextView) findViewById(R.id.create_time);
        acceptStatusView = (TextView) findViewById(R.id.accept_status);
        dispatchLayout = (RelativeLayout) findViewById(R.id.dispatch_layout);
        dispatchImage = (ImageView) findViewById(R.id.dispatch_image);
        preDateView = (TextView) findViewById(R.id.predate);
        arriveTimeView = (TextView) findViewById(R.id.arrive_time);

        driverLayout = (LinearLayout) findViewById(R.id.driver_layout);
        carNumberView = (TextView) findViewById(R.id.car_number);
        carBrandView = (TextView) findViewById(R.id.car_brand_name);
        mileageView = (TextView) findViewById(R.id.mileage);

        carInfoLayout = (LinearLayout) findViewById(R.id.car_info_layout);
        callButton = (ImageButton) findViewById(R.id.call_button);
        chatButton = (ImageButton) findViewById(R.id.chat_button);

        detailListView = (ListView) findViewById(R.id.order_detail_items);

        pickupLayout = (LinearLayout) findViewById(R.id.pickup_layout);
        contactView = (TextView) findViewById(R.id.pickup_contact);
        phoneView = (TextView) findViewById(R.id.pickup_phone);
        addressView = (TextView) findViewById(R.id.pickup_address);

        expressLayout = (LinearLayout) findViewById(R.id.express_layout);
        expHintView = (TextView) findViewById(R.id.express_hint_view);
        expCompView = (TextView) findViewById(R.id.exp_comp_name);
        expNoView = (TextView) findViewById(R.id.exp_no);
        expStatusView = (TextView) findViewById(R.id.exp_status);

        standardPriceLayout = (LinearLayout) findViewById(R.id.standard_price_layout);
        standardPriceView = (TextView) findViewById(R.id.standard_price);
        actualPriceView = (TextView) findViewById(R.id.actual_price);

        priceLayout = (LinearLayout) findViewById(R.id.price_layout);
        orderPriceView = (TextView) findViewById(R.id.order_price);
        cashAmountView = (TextView) findViewById(R.id.price_cash_amount);
        businessSubsidyView = (TextView) findViewById(R.id.business_subsidy);
        tongbiSubsidyView = (TextView) findViewById(R.id.tongbi_subsidy);
        userAmountView = (TextView) findViewById(R.id.user_amount);
        payAmountView = (TextView) findViewById(R.id.pay_amount);

        // This pairing is what ties each row to its listener: reminderLayout is the
        // cancel_order_layout view and cancelLayout is the commit_layout view.
        actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        reminderLayout = (RelativeLayout) findViewById(R.id.cancel_order_layout);
        numView = (TextView) findViewById(R.id.add_num);
        cancelLayout = (RelativeLayout) findViewById(R.id.commit_layout);
        finishLayout = (RelativeLayout) findViewById(R.id.finish_layout);

        // The three listener fields are built by field initializers, which run during
        // construction, so they already hold their objects when attached here.
        reminderLayout.setOnClickListener(reminderListener);
        cancelLayout.setOnClickListener(cancelListener);
        finishLayout.setOnClickListener(finishListener);
    }

    private LinearLayout actionLayout;
    private RelativeLayout reminderLayout, cancelLayout, finishLayout;
    TextView numView;

    private ScrollView scrollView;

    /**
     * orderId is -1 when the intent lacks the extra; initViews, sendCancelRequest and
     * sendFinishRequest all send this field.
     */
    int orderId;
    String firstClass, compId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With -1 no adapter is built and no request is made, so the bound views keep their layout
        // defaults.
        orderId = getIntent().getIntExtra("intent_extra_order_id", -1);
        firstClass = getIntent().getStringExtra("intent_first_class");
        compId = getIntent().getStringExtra("intent_compid");

        if (orderId != -1) {
            // The adapter gets this activity in both of its first two arguments and builds rows
            // from order_detail_item.
            detailAdapter = new OrderDetailAdapter(this, this,
                    R.layout.order_detail_item);
            detailListView.setAdapter(detailAdapter);

            initViews();
        }
    }

    /**
     * Shows a loading indicator keyed get_order_details and requests the order asynchronously; the
     * response and error listeners hold this activity. It is also the reload path for a 101
     * result.
     */
    public void initViews() {
        showLoading("get_order_details");
        CarHomeApiClient.getInstance(this).getOrderDetails(orderId,
                new MerchantOrderDetailResponseListener(this),
                new MerchantOrderDetailLoadErrorListener(this));
    }

    OrderDetailBean orderDetail;

    /**
     * Applies one loaded order in a fixed sequence: section visibility from firstClass,
     * category-specific blocks and actions, shared text fields, category-specific prices, the
     * reminder count, then the call and chat buttons and a scroll reset. Calling it again after a
     * reload rewrites the same views.
     */
    void bindOrderDetail(OrderDetailBean order) {
        // Codes 10001 and 10003 show driver and car info, 10002 shows car info only, and any other
        // code shows the pickup block instead; firstClass must be non-null here.
        if (firstClass.equals("10001")
                || firstClass.equals("10003")) {
            driverLayout.setVisibility(View.VISIBLE);
            carInfoLayout.setVisibility(View.VISIBLE);
            pickupLayout.setVisibility(View.GONE);
        } else if (firstClass.equals("10002")) {
            driverLayout.setVisibility(View.GONE);
            carInfoLayout.setVisibility(View.VISIBLE);
            pickupLayout.setVisibility(View.GONE);
        } else {
            driverLayout.setVisibility(View.GONE);
            carInfoLayout.setVisibility(View.GONE);
            pickupLayout.setVisibility(View.VISIBLE);
        }

        // Category 2 shows standard and actual prices and hides the dispatch image. Category 3
        // shows the full price block and makes the dispatch row clickable. Any other category
        // enters neither branch, so the action rows keep whatever visibility they had.
        if (UserSession.getUser().getCateGory() == 2) {
            standardPriceLayout.setVisibility(View.VISIBLE);
            dispatchImage.setVisibility(View.GONE);

            // With no express number the express block is swapped for a hint; in this branch no
            // click handler is set on the hint.
            if (TextUtils.isEmpty(order.getExpNo())) {
                expressLayout.setVisibility(View.GONE);
                expHintView.setVisibility(View.VISIBLE);
                expHintView.setText("待发货/没有物流信息");
            } else {
                expressLayout.setVisibility(View.VISIBLE);
                expHintView.setVisibility(View.GONE);
            }

            // For category 2, only the reminder is offered: order status 1 with accept 1, or order
            // status 2 with accept 1 or 2.
            if (order.getOrderStatus() == 1
                    && order.getAcceptStatus() == 1) {
                actionLayout.setVisibility(View.VISIBLE);
                reminderLayout.setVisibility(View.VISIBLE);
            } else if (order.getOrderStatus() == 2
                    && order.getAcceptStatus() == 1) {
                actionLayout.setVisibility(View.VISIBLE);
                reminderLayout.setVisibility(View.VISIBLE);
            } else if (order.getOrderStatus() == 2
                    && order.getAcceptStatus() == 2) {
                actionLayout.setVisibility(View.VISIBLE);
                reminderLayout.setVisibility(View.VISIBLE);
            } else {
                actionLayout.setVisibility(View.GONE);
            }

        } else if (UserSession.getUser().getCateGory() == 3) {
            priceLayout.setVisibility(View.VISIBLE);
            dispatchImage.setVisibility(View.VISIBLE);

            // In the same empty-express case, category 3 also makes the hint clickable through
            // MerchantOrderLogisticsClickListener.
            if (TextUtils.isEmpty(order.getExpNo())) {
                expressLayout.setVisibility(View.GONE);
                expHintView.setVisibility(View.VISIBLE);
                expHintView.setText("点击录入物流信息");
                expHintView.setOnClickListener(
                        new MerchantOrderLogisticsClickListener(this));
            } else {
                expressLayout.setVisibility(View.VISIBLE);
                expHintView.setVisibility(View.GONE);
            }

            // For category 3, order status 1 offers reminder plus cancel and order status 2 offers
            // reminder plus finish, each only when accept status is 1 or 2.
            if (order.getOrderStatus() == 1 && (
                    order.getAcceptStatus() == 1
                            || order.getAcceptStatus() == 2)) {
                // The other status's button is hidden, so a reload shows only this status's pair.
                actionLayout.setVisibility(View.VISIBLE);
                reminderLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.VISIBLE);
                finishLayout.setVisibility(View.GONE);
            } else if (order.getOrderStatus() == 2 && (
                    order.getAcceptStatus() == 1
                            || order.getAcceptStatus() == 2)) {
                actionLayout.setVisibility(View.VISIBLE);
                reminderLayout.setVisibility(View.VISIBLE);
                finishLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
            } else {
                actionLayout.setVisibility(View.GONE);
            }

            // The dispatch row gets a click handler only in this category, matching the dispatch
            // image made visible above.
            dispatchLayout.setOnClickListener(
                    new MerchantOrderTimeSplitClickListener(this));
        }

        orderNoView.setText(order.getOrderNo());
        shopNameView.setText(order.getShopName());
        mobileView.setText(order.getMobilePhone());

        // The empty-string prefix turns whatever formatDateTime returns into a String before
        // setText.
        createTimeView.setText("" + TimeUtils.formatDateTime(order.getCreateTime()));
        // OrderStatus.NONE is only a handle for mapping the numeric status to its text.
        statusView.setText(OrderStatus.NONE.getStatusText(order.getOrderStatus()));
        // Accept status 1 picks the first label and every other value the second. A non-empty name
        // is appended in parentheses, and a nonzero hold time is appended after three spaces. For
        // example, status 2, name A and hold time 0 give the second label followed by (A).
        if (TextUtils.isEmpty(order.getSaName())) {
            acceptStatusView.setText(
                    order.getAcceptStatus() == 1
                            ? "待抢单" : "待完工");
        } else {
            if (order.getHoldTime() == 0) {
                acceptStatusView.setText(
                        (order.getAcceptStatus() == 1
                                ? "待抢单" : "待完工") + "(" + order.getSaName()
                                + ")");
            } else {
                acceptStatusView.setText(
                        (order.getAcceptStatus() == 1
                                ? "待抢单" : "待完工") + "(" + order.getSaName()
                                + ")   " + TimeUtils
                                .formatDateTime(order.getHoldTime()));
            }
        }

        // The arrive time is tested by its string form: a value that prints as 0 shows the
        // not-arrived text, and anything else is formatted as a date time.
        if ("0".equals("" + order.getArriveTime())
                || TextUtils.isEmpty("" + order.getArriveTime())) {
            arriveTimeView.setText("暂未到店");
        } else {
            arriveTimeView.setText("" + TimeUtils.formatDateTime(order.getArriveTime()));
        }
        preDateView.setText(order.getPreDate());

        carNumberView.setText(order.getCarNumber());
        carBrandView.setText(order.getCarBrandName());
        // Mileage is printed as given with a km suffix, so 1200 becomes 1200km.
        mileageView.setText(order.getMileage() + "km");

        List<DetailBean> detailList = order.getDetailList();
        // A null or empty list leaves the adapter untouched, so rows from an earlier bind stay on
        // screen.
        if (detailList != null && detailList.size() > 0) {
            detailAdapter.replaceAll(detailList);
        }

        contactView.setText(order.getContact());
        phoneView.setText(order.getPhone());
        addressView.setText(order.getAddress());

        // The express fields are filled whatever visibility was chosen above.
        expCompView.setText(order.getExpCompName());
        expNoView.setText(order.getExpNo());
        expStatusView.setText(order.getExpStatus());
        // setOnClickListener replaces any listener from an earlier bind, so the status text always
        // opens OrderExpressWebClickListener with the latest order.
        expStatusView.setOnClickListener(
                new OrderExpressWebClickListener(this, order));

        // Amounts print as given after a yen sign. For category 3 the user amount is labelled by
        // pay way: 1 gives the first label and any other value the second.
        if (UserSession.getUser().getCateGory() == 2) {
            standardPriceView.setText("¥" + order.getStandardPrice());
            actualPriceView.setText("¥" + order.getActualPrice());
        } else if (UserSession.getUser().getCateGory() == 3) {
            orderPriceView.setText("¥" + order.getOrderPrice());
            cashAmountView.setText("¥" + order.getCashAmount());
            businessSubsidyView.setText("¥" + order.getBusinessSubsidy());
            tongbiSubsidyView.setText("¥" + order.getTongbiSubsidy());
            userAmountView
                    .setText("¥" + order.getUserAmount() + (order.getPayway()
                            == 1 ? "(支付宝)" : "(微信)"));
            // The pay amount row shows the actual price, the same value category 2 shows as its
            // actual price.
            payAmountView.setText("¥" + order.getActualPrice());
        }

        // A count of 0 hides the badge; any other value is shown with a plus sign, so 3 reads +3.
        if (order.getNum() == 0) {
            numView.setVisibility(View.GONE);
        } else {
            numView.setVisibility(View.VISIBLE);
            numView.setText("+" + order.getNum());
        }

        // Both listeners capture the order object of this bind, and a reload replaces them with
        // listeners for the new object.
        callButton.setOnClickListener(new CallClickListener(this, order));
        chatButton
                .setOnClickListener(
                        new MerchantOrderSmsClickListener(this, order));

        // Returns to the top after the content has been refilled.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Sends the type and order id passed in, not the orderId field, and shows no loading indicator
     * for this call.
     */
    public void sendReminder(int type, int orderId) {
        CarHomeApiClient.getInstance(this)
                .sendReminder(type, orderId,
                        new ReminderResponseListener(this),
                        new ReminderErrorListener(this));
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, so it only closes through the
     * confirm button and its listener.
     */
    public void showMessageDialog(String message) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setPositiveButton("确认", new MerchantDismissDialogListener(this))
                .setCancelable(false).create().show();
    }

    /**
     * 取消订单
     */
    final void showCancelDialog() {
        // The positive button goes to ConfirmCancelDialogListener and the negative to
        // DetailDismissDialogListener; the fragment tag keeps this dialog distinct from the finish
        // dialog.
        AlertDialogFragment f = AlertDialogFragment
                .newInstance(MerchantOrderDetailActivity.this);
        f.setMessage("是否取消订单?").setPositiveButton("是",
                new ConfirmCancelDialogListener(this))
                .setNegativeButton("否", new DetailDismissDialogListener(this));
        f.show(getSupportFragmentManager(), "cancle_order_finish_dialog");
    }

    final void sendCancelRequest() {
        // The loading indicator uses its own key, then the client is asked to cancel orderId;
        // handling the outcome is left to the two listeners.
        showLoading("update_order_status_cancle");
        CarHomeApiClient.getInstance(this)
                .cancelOrder(orderId, new CancelOrderResponseListener(this),
                        new CancelOrderErrorListener(this));
    }

    /**
     * Built at construction time from this activity and attached to the action rows in
     * bindContent.
     */
    View.OnClickListener reminderListener = new MerchantOrderReminderClickListener(
            this);

    View.OnClickListener cancelListener = new OrderDetailClickListener(this);

    View.OnClickListener finishListener = new OrderActionClickListener(this);

    final void showFinishDialog() {
        AlertDialogFragment f = AlertDialogFragment
                .newInstance(MerchantOrderDetailActivity.this);
        // The tag used below differs from the cancel dialog's, so each dialog is found under its
        // own tag.
        f.setMessage("确认订单是否完工?");
        f.setPositiveButton("已完工", new OrderActionDialogListener(this));
        f.setNegativeButton("未完工", new MerchantOrderDismissListener(this));
        f.show(getSupportFragmentManager(), "commit_order_finish_dialog");
    }

    final void sendFinishRequest() {
        // Follows the cancel request's pattern: a loading indicator under its own key, then the
        // finish call for orderId with listeners holding this activity.
        showLoading("update_order_status_finish");
        CarHomeApiClient.getInstance(this)
                .finishOrder(orderId, new MerchantOrderFinishResponseListener(this),
                        new MerchantOrderFinishErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Code 100 puts the SPLIT_TIME extra into the date view without
        // reloading, code 101 reloads the whole order, and other codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // data is read without a null check, so a RESULT_OK for code 100 has to carry an
                // intent.
                String preDate = data.getStringExtra("SPLIT_TIME");
                preDateView.setText(preDate);
            } else if (requestCode == 101) {
                initViews();
            }
        }
    }
}

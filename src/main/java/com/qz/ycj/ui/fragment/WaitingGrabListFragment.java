/*
 * Lists new orders that can be grabbed; each row shows the order's title, a hold-time line and a
 * grab button. The button's WaitingGrabClickListener receives the order and the row helper.
 * holdOrder shows a loading indicator when the host is a BaseActivity, then sends the hold
 * request. HoldOrderResponseListener receives the row position, order id and order.
 * showGrabSuccess and showGrabFailure each show a cancelable GrabResultDialogFragment under its
 * own tag in the child fragment manager. Paging is keyed on the last row's order id.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.BaseActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;

/**
 * 待抢订单
 */
public class WaitingGrabListFragment extends PullListFragment<OrderBean> {
    static final String TAG = WaitingGrabListFragment.class.getSimpleName();

    private String param1;
    private String param2;

    private GrabResultCallback callback;

    public WaitingGrabListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_wating_grab;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        setEmptyText("无待抢新订单");
        CarHomeApiClient.getInstance(getActivity()).getCanGrabOrders(page,
                new WaitingGrabResponseListener(this, loader), new WaitingGrabErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, OrderBean bean) {
        helper.setText(R.id.tv_grab_title, bean.getTitle());
        // The creation time is formatted first, then placed into the fmt_grab_hold_time string.
        helper.setText(R.id.tv_hold_time, String.format(getString(R.string.fmt_grab_hold_time), TimeUtils.formatTime(bean.getCreateTime())));
        helper.setOnClickListener(R.id.btn_grab_hold, new WaitingGrabClickListener(this, bean, helper));
    }

    @Override
    public int getNextPage() {
        OrderBean item = getLastItem();
        // Gives 0 with no rows; otherwise the last order id, e.g. 512 after a page that ends with
        // order 512.
        return (item != null) ? item.getOrderId() : 0;
    }

    /**
     * Takes the row position so the response listener receives it along with the order id and the
     * order.
     */
    void holdOrder(OrderBean bean, int position) {
        int orderId = bean.getOrderId();

        // The loading indicator appears only when the host activity is a BaseActivity; other hosts
        // send the request without it.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showLoading("tag_hold_order");

        CarHomeApiClient.getInstance(getActivity()).holdOrder(orderId,
                new HoldOrderResponseListener(this, position, orderId, bean), new HoldOrderErrorListener(this));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    void showGrabSuccess(int orderType, String title) {
        // The success dialog is built with the order type and title; the failure dialog below uses
        // the no-argument constructor.
        GrabResultDialogFragment dialog = new GrabResultDialogFragment(orderType, title);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), "grabDialog_succ");
    }

    final void showGrabFailure() {
        GrabResultDialogFragment dialog = new GrabResultDialogFragment();
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), "grabDialog_fail");
    }

}

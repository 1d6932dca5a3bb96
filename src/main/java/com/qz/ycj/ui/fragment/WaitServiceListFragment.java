/*
 * Pull-to-refresh list of orders awaiting service, built on PullListFragment and fetched through
 * getWaitServOrders. Loading and row binding follow the same path as the unpaid list. A row click
 * stores the order in selectedOrder and opens a detail screen for a result with request code 1.
 * onActivityResult then removes that stored order when the screen reports RESULT_OK or 2. The
 * click must come before the result, because selectedOrder is the only link between the two.
 */
package com.qz.ycj.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.OrderClass;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;

public class WaitServiceListFragment extends PullListFragment<OrderBean> {
    static final String TAG = WaitServiceListFragment.class.getSimpleName();
    /**
     * Order whose detail screen was opened last. onActivityResult removes this exact object, so it
     * must still be the clicked row when the result arrives.
     */
    private OrderBean selectedOrder;
    private WaitServiceFragmentCallback mListener;
    private String firstParam;
    private String secondParam;
    private final int requestCode = 1;

    public static WaitServiceListFragment newInstance(String param1, String param2) {
        WaitServiceListFragment fragment = new WaitServiceListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WaitServiceListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and then both fields
        // stay null.
        if (getArguments() != null) {
            this.firstParam = getArguments().getString("param1");
            this.secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_order;
    }

    @Override
    public void requestData(PageLoader target, int page) {
        setEmptyText("无待服务记录");
        CarHomeApiClient.getInstance(getActivity()).getWaitServOrders(page, 0, new WaitServiceListResponseListener(this, target), new WaitServiceListErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper holder, OrderBean item) {
        holder.setText(R.id.order_code, item.getOrderNo());
        holder.setText(R.id.car_number, item.getCarNumber());
        holder.setText(R.id.order_time, TimeUtils.formatTime(item.getCreateTime()));
        holder.setText(R.id.car_type, item.getTitle());
    }

    @Override
    public int getNextPage() {
        // Returns the last loaded order's id, or 0 when the list is empty. For example, if the
        // rows end with order id 817, this returns 817. The value is an order id, not a page
        // count.
        OrderBean item = getLastItem();
        if (item != null) {
            return item.getOrderId();
        }
        return 0;
    }

    @Override
    public void onListItemClick(ListView parent, View view, int position, long id) {
        super.onListItemClick(parent, view, position, id);
        // Header rows are subtracted from the ListView position. For example, with two headers, a
        // click at position 5 selects item 3.
        this.selectedOrder = getItemAt(position - getListView().getHeaderViewsCount());
        String fc = this.selectedOrder.getFirstClass();
        // Both branches pass this fragment and request code 1, the code that onActivityResult
        // checks. A null first class takes the general detail branch.
        if (OrderClass.CHEPING.getValue().equals(fc) || OrderClass.PEIJIAN.getValue().equals(fc)) {
            OrderGoodsDetailActivity.startForResult(getActivity(), this, this.selectedOrder.getOrderId(), 1);
        } else {
            OrderDetailActivity.startForResult(getActivity(), this, this.selectedOrder.getOrderId(), this.selectedOrder.getFirstClass(), this.selectedOrder.getCompId(), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are handled only by the superclass call above. Result codes other
        // than RESULT_OK and 2, such as the RESULT_CANCELED of a back press, keep the row.
        if (requestCode == 1) {
            // result code 2 means the order was cancelled on the detail screen
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getActivity(), "订单已确认!", 0).show();
                // Removal goes by the stored bean, not by an index, so the row's position at click
                // time is not needed.
                getAdapter().remove(this.selectedOrder);
            } else if (resultCode == 2) {
                Toast.makeText(getActivity(), "订单已被取消!", 0).show();
                getAdapter().remove(this.selectedOrder);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }
}

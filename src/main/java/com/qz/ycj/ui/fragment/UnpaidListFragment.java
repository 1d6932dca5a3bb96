/*
 * Pull-to-refresh list of unpaid orders built on PullListFragment. requestData asks
 * CarHomeApiClient for the no-pay orders of a page, and the paired response and error listeners
 * return the outcome through onLoadResult or onLoadError. convertItem binds each OrderBean to the
 * shared order row layout, and getNextPage supplies the last order's id. A row click opens the
 * goods-detail or general order-detail screen, depending on the order's first class.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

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

public class UnpaidListFragment extends PullListFragment<OrderBean> {
    static final String TAG = WaitServiceListFragment.class.getSimpleName();
    private String firstParam;
    private UnpaidFragmentCallback mListener;
    private String secondParam;

    /**
     * Stores both strings in the argument Bundle, which the framework keeps across recreation
     * through the no-argument constructor; onCreate reads them back.
     */
    public static UnpaidListFragment newInstance(String param1, String param2) {
        UnpaidListFragment fragment = new UnpaidListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UnpaidListFragment() {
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
        setEmptyText("无待付款记录");
        CarHomeApiClient.getInstance(getActivity()).getNoPayOrders(page, new UnpaidListResponseListener(this, target), new UnpaidListErrorListener(this));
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
        // rows end with order id 532, this returns 532. The value is an order id, not a count of
        // pages.
        OrderBean item = getLastItem();
        if (item != null) {
            return item.getOrderId();
        }
        return 0;
    }

    @Override
    public void onListItemClick(ListView parent, View view, int position, long id) {
        super.onListItemClick(parent, view, position, id);
        // ListView positions include header rows, so these are subtracted. For example, with one
        // header, a click at position 3 reads item 2.
        OrderBean ord = getItemAt(position - getListView().getHeaderViewsCount());
        String fc = ord.getFirstClass();
        // The goods screen gets only the order id, while the general screen also gets the first
        // class and company id. A null first class fails both equals checks and takes the general
        // branch.
        if (OrderClass.CHEPING.getValue().equals(fc) || OrderClass.PEIJIAN.getValue().equals(fc)) {
            OrderGoodsDetailActivity.start(getActivity(), ord.getOrderId());
        } else {
            OrderDetailActivity.start(getActivity(), ord.getOrderId(), ord.getFirstClass(), ord.getCompId());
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

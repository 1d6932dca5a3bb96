/*
 * Lists the orders that match a free-text condition and opens the matching detail screen when a
 * row is tapped. The condition is read from the arguments in onCreate or replaced by search, and
 * every requestData call sends it with a page value to the API client, whose listeners report back
 * through onLoadResult or onLoadError. Load-more is switched off once the view is created.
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
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;

/**
 * Order search results. The query comes from the arguments or from search.
 */
public class SearchOrderFragment extends PullListFragment<OrderBean>  {
    static final String TAG = WaitServiceListFragment.class.getSimpleName();
    /**
     * Null when the fragment was created without arguments, until search sets it.
     */
    private String queryCondition;
    private ListCallback listener;

    public SearchOrderFragment() {
    }

    public static SearchOrderFragment newInstance(String queryCondition) {
        SearchOrderFragment fragment = new SearchOrderFragment();
        Bundle args = new Bundle();
        args.putString("intent_extra_query_condition", queryCondition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            queryCondition = getArguments().getString("intent_extra_query_condition");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disableLoadMore();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_serv_order;
    }

    @Override
    public void requestData(PageLoader mode, int page) {
        // The empty text is set before each request so an empty result shows the no-records
        // message.
        setEmptyText("无查询记录");
        CarHomeApiClient.getInstance(getActivity())
                .queryOrdersByLikeString(page, queryCondition, new OrdersListResponseListener(this, mode), new OrdersListErrorListener(this));
    }

    public void search(String queryCondition) {
        this.queryCondition = queryCondition;
        // Shows the progress view again, then requests the first page afresh for the new
        // condition.
        setListShown(false);
        // Page 0 with NONE matches the value getNextPage returns when the list is empty.
        requestData(PageLoader.NONE, 0);
    }

    @Override
    public void convertItem(BaseAdapterHelper vh, OrderBean entry) {
        vh.setText(R.id.tv_od_num, entry.getOrderNo());
        vh.setText(R.id.tv_car_num, entry.getCarNumber());
        vh.setText(R.id.tv_od_time, TimeUtils.formatTime(entry.getCreateTime()));
        vh.setText(R.id.tv_od_content, entry.getTitle());
    }

    @Override
    public int getNextPage() {
        // The paging value is the last loaded order's id, not a page count; if the last row has id
        // 5120 the next request passes 5120, and an empty list gives 0.
        OrderBean bean = getLastItem();
        if (null != bean) {
            return bean.getOrderId();
        } else {
            return 0;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header views are counted in the position, so they are removed to index the data; with
        // one header, position 1 is item 0.
        OrderBean item = getItemAt(position - getListView().getHeaderViewsCount());
        String firstClass = item.getFirstClass();
        // Orders whose first class equals the CHEPING or PEIJIAN code open the goods detail with
        // only the order id; any other class, including null, opens the general detail with class
        // and company id.
        if (OrderClass.CHEPING.getCode().equals(firstClass) || OrderClass.PEIJIAN.getCode().equals(firstClass)) {
            OrderGoodsDetailActivity.start(getActivity(), item.getOrderId());
        } else {
            OrderDetailActivity.start(getActivity(), item.getOrderId(), item.getFirstClass(), item.getCompId());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}

/*
 * Lists the user's points records from getIntegralList, reusing the bonus row layout to show each
 * record's description, formatted date and points. Paging is keyed on the last record's id, and an
 * empty list gives 0. A tap opens the exchange detail screen for the record's service order id. A
 * record whose service order id is 0 shows a short toast instead.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.IntegralListBean;
import com.shop.ui.ExChangeDetailActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;

/**
 * 我的积分
 */
public class MyIntegralListFragment extends PullListFragment<IntegralListBean> {
    static final String TAG = MyIntegralListFragment.class.getSimpleName();

    private String param1;
    private String param2;

    private OnFragmentIntegralListener listener;

    public MyIntegralListFragment() {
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
        // Shares item_my_bonus with MyBonusListFragment, so both screens fill the same view ids.
        return R.layout.item_my_bonus;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        getListView().setDividerHeight(1);
        setEmptyText("无积分消费记录");
        CarHomeApiClient.getInstance(getActivity()).getIntegralList(page, new IntegralListResponseListener(this, loader), new IntegralListErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, IntegralListBean item) {
        helper.setText(R.id.tv_my_bonus_name, item.getDescripTion());
        helper.setText(R.id.tv_my_bonus_time, TimeUtils.formatTime(item.getCaeateDate()));
        helper.setText(R.id.tv_my_bonus_amount, item.getIntegral());
    }

    @Override
    public int getNextPage() {
        IntegralListBean item = getLastItem();
        // An empty list gives 0; otherwise the last record's id, e.g. 42 after a page that ends
        // with record 42.
        return (item != null) ? item.getId() : 0;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Header views are subtracted so the index matches the adapter.
        int pos = position - getListView().getHeaderViewsCount();
        IntegralListBean item = getItemAt(pos);
        // A service order id of 0 means no detail screen is opened; only non-zero ids reach
        // ExChangeDetailActivity.
        if (item.getServUserOrderId() == 0) {
            Toast.makeText(getActivity(), "当前选择消费不能查看详情!", Toast.LENGTH_SHORT).show();
        } else {
            ExChangeDetailActivity.start(getActivity(), item.getServUserOrderId());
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

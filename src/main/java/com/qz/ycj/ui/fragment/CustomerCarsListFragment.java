/*
 * Shows a customer's cars in a plain ListFragment whose rows are filled by CustomerCarAdapter;
 * tapping a row opens that car's order history by car number.
 */
package com.qz.ycj.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.QuickAdapter;
import com.qz.ycj.R;
import com.qz.ycj.bean.CustomerDetailBean.CustomerCarBean;
import com.shop.ui.CarHistoryOrderActivity;

import java.util.List;

/**
 * 客户车辆列表
 */
public class CustomerCarsListFragment extends ListFragment {

    private QuickAdapter<CustomerCarBean> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only from onViewCreated on, so setCars must not be called earlier.
        adapter = new CustomerCarAdapter(this, getActivity(), R.layout.item_customer_car);
        getListView().setAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        int pos = position - getListView().getHeaderViewsCount();
        CustomerCarBean carBean = adapter.getItem(pos);
        CarHistoryOrderActivity.start(getActivity(), carBean.getCarNumber());
    }

    /**
     * Replaces the whole list with the given cars, then shows the list in place of the loading
     * indicator.
     */
    public void setCars(List<CustomerCarBean> cars) {
        adapter.clear();
        adapter.addAll(cars);
        setListShown(true);
    }
}

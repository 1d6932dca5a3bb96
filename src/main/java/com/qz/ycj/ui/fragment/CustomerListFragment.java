/*
 * Shows the shop's customers in a paged pull-to-refresh list. requestData asks CarHomeApiClient
 * for one page and hands the reply to CustomerResponseListener or CustomerErrorListener, which
 * call back into onLoadResult or onLoadError. convertItem binds each row's name and phone and
 * attaches delete and content click handlers. Tapping a row stores it in selectedCustomer and
 * opens the detail screen with request code 1. onActivityResult then writes the edited name and
 * sex back into that same object.
 */
package com.qz.ycj.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.Gender;
import com.qz.ycj.bean.CustomerInfoBean;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.CustomerDetailActivity;

public class CustomerListFragment extends PullListFragment<CustomerInfoBean> {

    static final String            TAG = CustomerListFragment.class.getSimpleName();

    private String firstParam;
    private String secondParam;

    private CustomerFragmentCallback callback;

    public CustomerListFragment() {
    }

    /**
     * Packs both strings into the arguments Bundle so onCreate can read them back after the
     * framework recreates the fragment.
     */
    public static CustomerListFragment newInstance(String firstParam, String secondParam) {
        CustomerListFragment fragment = new CustomerListFragment();
        Bundle args = new Bundle();
        args.putString("param1", firstParam);
        args.putString("param2", secondParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override public int getItemLayoutId() {
        return R.layout.item_customer_view;
    }

    /**
     * Sets the empty-list text, then fetches page p. The response listener keeps the given loader
     * and passes it back to onLoadResult with the parsed customers.
     */
    @Override public void requestData(PageLoader loader, int p) {
        setEmptyText("无客户记录");
        CarHomeApiClient.getInstance(getActivity()).getCustomerInfoList(p, new CustomerResponseListener(this, loader), new CustomerErrorListener(this));
    }

    /**
     * Each bind creates fresh listeners for the current item, so clicks on a recycled row act on
     * the customer now shown in it.
     */
    @Override public void convertItem(BaseAdapterHelper h, CustomerInfoBean item) {
        h.setText(R.id.customer_name, item.getNickName())
                .setText(R.id.customer_mobile,item.getPhone())
                .setOnClickListener(R.id.customer_delete, new CustomerDeleteClickListener(this,item))
                .setOnClickListener(R.id.customer_content, new CustomerContentClickListener(this,item)) ;
    }

    /**
     * Row last opened from the list. onActivityResult edits this object in place, so the change
     * shows once the adapter is notified.
     */
    CustomerInfoBean selectedCustomer;

    /**
     * Next-page cursor: the id of the last loaded customer, or 0 when nothing is loaded. For
     * example, if the last customer has id 57, this returns 57.
     */
    @Override public int getNextPage() {
        CustomerInfoBean lastCustomer = getLastItem();
        return (lastCustomer != null) ? lastCustomer.getCustomerInfoId() : 0;
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // position also counts header views, so it is shifted to an adapter index. With one
        // header, position 3 maps to item 2.
        final int f = getListView().getHeaderViewsCount();
        selectedCustomer = getItemAt(position - f);

        CustomerDetailActivity.start(getActivity(), this, 1, selectedCustomer.getCarUserId(), selectedCustomer.getCustomerInfoId());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 1, which is the code passed when the
        // detail screen is opened.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String customId = data.getStringExtra("intent_extra_custom_id");
            String customName = data.getStringExtra("intent_extra_custom_name");
            // If the sex extra is absent, Gender.MAN's value is used.
            int customSex = data.getIntExtra("intent_extra_custom_sex", Gender.MAN.getValue());

            // The returned id arrives as text and is compared numerically with the selected
            // customer's id. For example, "57" matches id 57. Only on a match are the name and sex
            // updated and the list redrawn.
            if (!TextUtils.isEmpty(customId) && selectedCustomer.getCustomerInfoId() == Integer.valueOf(customId)) {
                selectedCustomer.setNickName(customName);
                selectedCustomer.setSex(customSex);
                getAdapter().notifyDataSetChanged();
            }

        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
        // Drops the callback reference once the fragment leaves its activity.
        callback = null;
    }

}

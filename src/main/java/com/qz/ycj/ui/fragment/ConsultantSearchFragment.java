/*
 * Shows a paged list of consultants for one service type and opens a consultant's detail screen
 * when a row is tapped. The service type arrives in the arguments bundle, is read in onCreate and
 * is sent with every page request. requestData passes the call to the API client together with a
 * response listener that carries the load type and an error listener. Those callbacks report back
 * through onLoadResult or onLoadError, and convertItem fills each row from a SaBean.
 */
package com.qz.ycj.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.SaBean;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.qz.ycj.ui.fragment.list.PagedLoadType;
import com.shop.ui.ConsultantDetailActivity;

public class ConsultantSearchFragment extends PagedListFragment<SaBean> {
    static final String TAG = ConsultantSearchFragment.class.getSimpleName();
    private String serviceType;

    /**
     * The "param1" key must match the one read in onCreate, or serviceType stays null and requests
     * go out without it.
     */
    public static ConsultantSearchFragment newInstance(String serviceType) {
        ConsultantSearchFragment fragment = new ConsultantSearchFragment();
        Bundle args = new Bundle();
        args.putString("param1", serviceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serviceType = getArguments().getString("param1");
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_adviser_list;
    }


    @Override
    public void requestData(PagedLoadType loadType, int page) {
        getListView().setDividerHeight(1);
        CarHomeApiClient.getInstance(getActivity()).getConsultantList(page, serviceType,
                new ConsultantSearchResponseListener(this, loadType), new ConsultantSearchErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper vh, SaBean entry) {
        vh.setImageUrl(R.id.iv_headphoto, entry.getHeadPhoto());
        vh.setText(R.id.tv_adviser_name, entry.getUserName());
        vh.setText(R.id.tv_adviser_phone, entry.getPhone());
        vh.setText(R.id.tv_adviser_service_shop, entry.getShopName());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The click position counts header views, so they are subtracted to index the data; with
        // one header, position 1 maps to item 0.
        SaBean item = getItemAt(position - getListView().getHeaderViewsCount());
        ConsultantDetailActivity.start(getActivity(), item.getServiceUserId());
    }

    @Override
    public int getNextPage() {
        // The next page to request is the current page value as the base list holds it.
        return getCurrentPage();
    }
}

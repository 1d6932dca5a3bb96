/*
 * Lists consultants page by page and lets the list be narrowed by a name keyword and by shop. Both
 * filters are fields that start as empty strings, and each getConsultantList call sends them.
 * Changing either filter clears the adapter and reloads from the first page. Paging follows the
 * base class's page counter through getCurrentPage rather than a row id. Each row shows a round
 * head photo loaded through the shared Volley ImageLoader, and a tap opens the consultant's detail
 * screen by service user id.
 */
package com.qz.ycj.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.SaBean;
import com.shop.ui.ConsultantDetailActivity;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.qz.ycj.ui.fragment.list.PagedLoadType;
import com.qz.ycj.widget.CircleNetImageView;

/**
 * 顾问列表
 */
public class ConsultantListFragment extends PagedListFragment<SaBean> {
    static final String TAG = ConsultantListFragment.class.getSimpleName();

    private String keyword = "";

    private String compId = "";

    public ConsultantListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_consultant;
    }

    /**
     * The adapter is cleared before the request, so rows from the old keyword are gone while the
     * new first page loads.
     */
    public void filterByName(String keyword) {
        this.keyword = keyword;
        getAdapter().clear();
        // PULL_UP is passed together with getFirstPage(), and the page count restarts with it, so
        // this load always starts again at the first page.
        currentPage = getFirstPage();
        requestData(PagedLoadType.PULL_UP, getFirstPage());
    }

    /**
     * Same as filterByName, for the shop; an empty compId shows the consultants of all shops.
     */
    public void filterByCompId(String compId) {
        this.compId = compId;
        // Passes the current keyword back in, so a name filter that is already set stays in force
        // when the shop changes.
        filterByName(keyword);
    }

    @Override
    public void requestData(PagedLoadType loadType, int page) {
        getListView().setDividerHeight(1);
        // Each request sends the current keyword and shop; empty strings are sent until
        // filterByName / filterByCompId are called.
        CarHomeApiClient.getInstance(getActivity()).getConsultantList(page, keyword, compId,
                new ConsultantListResponseListener(this, loadType), new ConsultantListErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, SaBean item) {
        // Every row takes the single ImageLoader from RequestManager, which CircleNetImageView
        // uses to fetch the head photo by URL.
        ImageLoader loader = RequestManager.getInstance(getActivity()).getImageLoader();

        CircleNetImageView headPhoto = (CircleNetImageView) helper.getView(R.id.iv_head_photo);
        headPhoto.setImageUrl(item.getHeadPhoto(), loader);

        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_shop_name, item.getShopName());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header views are counted in position, so they are subtracted before the adapter lookup.
        int pos = position - getListView().getHeaderViewsCount();
        SaBean item = getItemAt(pos);
        ConsultantDetailActivity.start(getActivity(), item.getServiceUserId());
    }

    @Override
    public int getNextPage() {
        return getCurrentPage();
    }
}

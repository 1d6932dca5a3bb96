package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.RankBean;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

/**
 * Paged ranking list for the company of the user's first shop.
 */
public class RankingListFragment extends PagedListFragment<RankBean> {

    static final String TAG = RankingListFragment.class.getSimpleName();

    public static RankingListFragment newInstance() {
        return new RankingListFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(getArguments() != null) {
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_ranking_item_layout;
    }

    @Override
    public void requestData(PagedLoadType pagedloadtype, int i) {
        getListView().setDividerHeight(1);
        // get(0) throws if the user has no shops. The divider height is reset on every page
        // request.
        CarHomeApiClient.getInstance(getActivity()).getRankings(i,2, ((NewShop)UserSession.getUser().getShopArr().get(0)).getCompId(),true,new RankingResponseListener(this, pagedloadtype), new RankingErrorListener(this));
    }

    @Override
    public void convert(com.b.a.a_2 orderViewHolder, RankBean ranking) {
        // Positions 0 to 2 get medal images and hide the text rank; later rows show getRank().
        // Each branch sets both views because rows are recycled.
        if(orderViewHolder.b() == 0) {
            orderViewHolder.a(R.id.iv_ranking_logo, R.drawable.img_id_first);
            orderViewHolder.a(R.id.tv_ranking, false);
            orderViewHolder.a(R.id.iv_ranking_logo, true);
        } else  if(orderViewHolder.b() == 1) {
            orderViewHolder.a(R.id.iv_ranking_logo, R.drawable.img_id_second);
            orderViewHolder.a(R.id.tv_ranking, false);
            orderViewHolder.a(R.id.iv_ranking_logo, true);
        } else  if(orderViewHolder.b() == 2) {
            orderViewHolder.a(R.id.iv_ranking_logo, R.drawable.img_id_third);
            orderViewHolder.a(R.id.tv_ranking, false);
            orderViewHolder.a(R.id.iv_ranking_logo, true);
        } else {
            orderViewHolder.a(R.id.tv_ranking, (new StringBuilder()).append("").append(ranking.getRank()).toString());
            orderViewHolder.a(R.id.tv_ranking, true);
            orderViewHolder.a(R.id.iv_ranking_logo, false);
        }
        orderViewHolder.b(R.id.iv_user_header, ranking.getHeadPhoto());
        orderViewHolder.a(R.id.tv_user_name,ranking.getUserName());
        orderViewHolder.a(R.id.tv_shop_name,ranking.getShopName());
        orderViewHolder.a(R.id.tv_order_price, (new StringBuilder()).append(ranking.getAMount()).append("元").toString());
    }

    @Override
    public int getNextPage() {
        // Page-number paging: the current page is returned, not a cursor taken from the last item.
        return this.getCurrentPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

/*
 * Shows RankBean rows in a paged list. requestData asks CarHomeApiClient for the rankings of the
 * first shop's company. RankingResponseListener or RankingErrorListener then returns the outcome
 * through onLoadResult or onLoadError, and convertItem binds each row. The top three row positions
 * show badge images, and all later rows show the rank as text.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.RankBean;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

public class RankingListFragment extends PagedListFragment<RankBean> {

    /**
     * Also used by RankingResponseListener as its log tag.
     */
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
        // The divider height is set again on every page request, not just the first.
        getListView().setDividerHeight(1);
        // Only the first entry of the user's shop list supplies the company id, so that list must
        // be non-empty when data is requested.
        CarHomeApiClient.getInstance(getActivity()).getRankings(i,2, UserSession.getUser().getShopArr().get(0).getCompId(),true,new RankingResponseListener(this, pagedloadtype), new RankingErrorListener(this));
    }

    @Override
    public void convertItem(com.joanzapata.android.BaseAdapterHelper orderViewHolder, RankBean ranking) {
        // Badges follow the row position, not getRank(). Rows 0, 1 and 2 get the first, second and
        // third images, and the rank text is hidden.
        if(orderViewHolder.getPosition() == 0) {
            orderViewHolder.setImageResource(R.id.iv_ranking_logo, R.drawable.img_id_first);
            orderViewHolder.setVisible(R.id.tv_ranking, false);
            orderViewHolder.setVisible(R.id.iv_ranking_logo, true);
        } else  if(orderViewHolder.getPosition() == 1) {
            orderViewHolder.setImageResource(R.id.iv_ranking_logo, R.drawable.img_id_second);
            orderViewHolder.setVisible(R.id.tv_ranking, false);
            orderViewHolder.setVisible(R.id.iv_ranking_logo, true);
        } else  if(orderViewHolder.getPosition() == 2) {
            orderViewHolder.setImageResource(R.id.iv_ranking_logo, R.drawable.img_id_third);
            orderViewHolder.setVisible(R.id.tv_ranking, false);
            orderViewHolder.setVisible(R.id.iv_ranking_logo, true);
        } else {
            // From row 3 on, the rank is shown as text; for example, getRank() 4 becomes "4". The
            // badge view is hidden so that a recycled top-three row does not keep its image.
            orderViewHolder.setText(R.id.tv_ranking, (new StringBuilder()).append("").append(ranking.getRank()).toString());
            orderViewHolder.setVisible(R.id.tv_ranking, true);
            orderViewHolder.setVisible(R.id.iv_ranking_logo, false);
        }
        orderViewHolder.setImageUrl(R.id.iv_user_header, ranking.getHeadPhoto());
        orderViewHolder.setText(R.id.tv_user_name,ranking.getUserName());
        orderViewHolder.setText(R.id.tv_shop_name,ranking.getShopName());
        // The amount is followed by a fixed suffix; for example, 120 becomes "120元".
        orderViewHolder.setText(R.id.tv_order_price, (new StringBuilder()).append(ranking.getAMount()).append("元").toString());
    }

    @Override
    public int getNextPage() {
        // The next request uses getCurrentPage() as it stands; no step is added here.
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

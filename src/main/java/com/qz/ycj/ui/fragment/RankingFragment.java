/*
 * Shows a paged list of ranking entries. The paged base class asks requestData for a page, which
 * calls getRankings with RankingResponseListener2 and RankingErrorListener2. Those listeners
 * return results or errors through onLoadResult and onLoadError. convertItem binds each RankBean
 * into a list_item_rank row, marking the first three positions with an image instead of a number.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.RankBean;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RankingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankingFragment extends PagedListFragment<RankBean> {

    /**
     * Log tag that RankingResponseListener2 also uses.
     */
    static final String TAG = RankingFragment.class.getSimpleName();

    public RankingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RankingFragment.
     */
    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_rank;
    }

    @Override
    public void requestData(PagedLoadType callback, int page) {
        getListView().setDividerHeight(1);
        // Uses the compId of the first shop in the session user's shop list, so the user must have
        // at least one shop.
        CarHomeApiClient.getInstance(getActivity()).getRankings(page, 1, UserSession.getUser().getShopArr().get(0).getCompId(), true, new RankingResponseListener2(this,callback), new RankingErrorListener2(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper holder, RankBean item) {
        //前三名显示图片

        if (holder.getPosition() == 0) {

            // Positions 0, 1 and 2 each get their own fixed image with the rank text hidden. Every
            // branch sets both visibilities because a reused row may still show the other state.
            holder.setImageResource(R.id.icon, 2130837649);
            holder.setVisible(R.id.ranking, false);
            holder.setVisible(R.id.icon, true);
        } else if (holder.getPosition() == 1) {
            holder.setImageResource(R.id.icon, 2130837651);
            holder.setVisible(R.id.ranking, false);
            holder.setVisible(R.id.icon, true);
        } else if (holder.getPosition() == 2) {
            holder.setImageResource(R.id.icon, 2130837650);
            holder.setVisible(R.id.ranking, false);
            holder.setVisible(R.id.icon, true);
        } else {
            //显示现实排名
            holder.setText(R.id.ranking, "" + item.getRank());
            // From position 3 onward, the rank value set just above, turned into a String by
            // concatenation, is shown and the image is hidden.
            holder.setVisible(R.id.ranking, true);
            holder.setVisible(R.id.icon,false);
        }
        holder.setImageUrl(R.id.head_portrait, item.getHeadPhoto());
        holder.setText(R.id.name, item.getUserName());
        holder.setText(R.id.shop_name, item.getShopName());
        // The count is followed by a fixed suffix meaning orders taken.
        holder.setText(R.id.order_quantity, item.getAMount() + "次接单");
    }




    @Override
    public int getNextPage() {
        // No increment is applied; the page reported as next is the one getCurrentPage returns.
        return getCurrentPage();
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

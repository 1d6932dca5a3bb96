/*
 * Lists the user's bonus records page by page from getRewardList, showing each record's remark,
 * formatted creation time and reward amount. The host activity must implement
 * OnFragmentBonusListener. onAttach checks this and keeps the cast reference until onDetach clears
 * it. Paging is keyed on the last record's id.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.BonusListBean;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;

/**
 * 我的奖金
 */
public class MyBonusListFragment extends PullListFragment<BonusListBean> {
    static final String TAG = MyBonusListFragment.class.getSimpleName();

    OnFragmentBonusListener listener;

    private String param1;
    private String param2;

    public MyBonusListFragment() {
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
        return R.layout.item_my_bonus;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        // The one-pixel divider is applied on every data request, once the list view exists.
        getListView().setDividerHeight(1);
        setEmptyText("无奖金记录");
        CarHomeApiClient.getInstance(getActivity()).getRewardList(page, new BonusListResponseListener(this, loader), new BonusListErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, BonusListBean item) {
        helper.setText(R.id.tv_my_bonus_name, item.getReMark());
        helper.setText(R.id.tv_my_bonus_time, TimeUtils.formatTime(item.getCreateTime()));
        helper.setText(R.id.tv_my_bonus_amount, item.getRewardPrice());
    }

    @Override
    public int getNextPage() {
        BonusListBean item = getLastItem();
        // Gives 0 with no records, otherwise the last record's id, e.g. 88 after a page that ends
        // with record 88.
        return (item != null) ? item.getId() : 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement the interface fails at once with a
        // RuntimeException that names that context.
        if (!(context instanceof OnFragmentBonusListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentBonusListener");
        }
        listener = (OnFragmentBonusListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}

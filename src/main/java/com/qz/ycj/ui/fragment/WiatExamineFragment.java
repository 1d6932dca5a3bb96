/*
 * Lists consultants waiting for review, page by page; each row shows head photo, name, shop and
 * phone, plus a pass button and a tappable container. The pass button's ExamineClickListener
 * receives the row helper and the item. changeSaStatus sends setSaUptoDown with the consultant id
 * and status 1 and hands the row position to ExamineResponseListener.
 */
package com.qz.ycj.ui.fragment;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.WaitSaBean;
import com.qz.ycj.ui.fragment.list.PagedListFragment;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

/**
 * 待审核
 */
public class WiatExamineFragment extends PagedListFragment<WaitSaBean> {
    static final String TAG = WiatExamineFragment.class.getSimpleName();

    public WiatExamineFragment() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_wait_examine;
    }

    @Override
    public void requestData(PagedLoadType loadType, int page) {
        // The divider is set to one pixel on every request.
        getListView().setDividerHeight(1);
        CarHomeApiClient.getInstance(getActivity()).getWaitSaList(page,
                new ExamineListResponseListener(this, loadType), new ExamineListErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, final WaitSaBean item) {
        helper.setImageUrl(R.id.iv_sa_head_photo, item.getHeadPhoto());
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_name, item.getShopName());
        helper.setText(R.id.tv_phone, item.getPhone());

        helper.setOnClickListener(R.id.btn_pass, new ExamineClickListener(this, helper, item));

        helper.setOnClickListener(R.id.consultant_container, new ConsultantDetailClickListener(this, item));
    }

    // 标记审核通过
    public void changeSaStatus(int position, int saId) {
        CarHomeApiClient.getInstance(getActivity()).setSaUptoDown(saId, 1,
                new ExamineResponseListener(this, position), new ExamineErrorListener(this));
    }

    @Override
    public int getNextPage() {
        // Follows the base class's page counter rather than a row id.
        return getCurrentPage();
    }
}

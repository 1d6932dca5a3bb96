/*
 * Lists logistics companies in a ListView. start opens the screen for a result and passes the
 * current company id as EXPID. bindContent reads that id (−1 when absent), attaches the company
 * adapter and an item-click listener that receives this activity. initData asks the API client for
 * the company list, and its response and error listeners also hold this activity.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.ExpBean;

/**
 * 物流公司列表界面
 *
 */
public class LogisticsCompanyActivity extends BaseActivity {

    static final String TAG = LogisticsCompanyActivity.class.getSimpleName();
    com.joanzapata.android.QuickAdapter<ExpBean> adapter;
    int expId;

    private ListView listView;

    public static void start(Activity act, int expId, int requestCode) {
        Intent intent = new Intent(act, LogisticsCompanyActivity.class);
        intent.putExtra("EXPID", expId);
        // startActivityForResult delivers any reply to the caller's onActivityResult under this
        // requestCode.
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_company_list;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.logistics_company);

        // −1 means no company was passed in, which matches LogisticsInformationActivity's initial
        // expId.
        expId = getIntent().getIntExtra("EXPID", -1);

        listView = (ListView) findViewById(R.id.companyListView);
        adapter = new LogisticsCompanyAdapter(this, this, R.layout.list_item_logistics_company);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new LogisticsCompanyItemClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        CarHomeApiClient.getInstance(this)
                .getLogisticsCompanies(new LogisticsCompanyResponseListener(this),
                        new LogisticsCompanyErrorListener(this));
    }
}

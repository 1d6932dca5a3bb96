/*
 * A tapped company is returned to the caller as EXPID and EXPNAME extras with RESULT_OK, and the
 * picker closes.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qz.ycj.bean.ExpBean;

class LogisticsCompanyItemClickListener implements AdapterView.OnItemClickListener {

    final LogisticsCompanyActivity activity;

    LogisticsCompanyItemClickListener(LogisticsCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current list, as filled by
        // LogisticsCompanyResponseListener.
        ExpBean item = activity.adapter.getItem(position);
        Intent result = new Intent();
        result.putExtra("EXPID", item.getExpId());
        result.putExtra("EXPNAME", item.getExpName());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}

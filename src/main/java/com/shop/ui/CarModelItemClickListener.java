/*
 * Returns the tapped car model to the calling activity. The bean goes into the result Intent under
 * the key carmodelbean with RESULT_OK, and then the detail activity finishes.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qz.ycj.bean.CarModelBean;

class CarModelItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CarModelItemClickListener(CarModelDetailActivity carmodeldetailactivity)
    {
        super();
        activity = carmodeldetailactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        CarModelBean carmodelbean = activity.modelAdapter.getModel(i);
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra, and the caller must read the same
        // key.
        intent.putExtra("carmodelbean", (android.os.Parcelable) carmodelbean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    final CarModelDetailActivity activity;
}

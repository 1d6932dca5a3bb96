/*
 * Handles a tap on a hot brand by clearing the full-list selection. Only when a different hot
 * brand is tapped does it open the sliding layer and load that brand's series.
 */
package com.shop.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qz.ycj.bean.CarBrandBean;

class HotCarBrandItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    HotCarBrandItemClickListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.selectedBrandIndex = -1;
        // Re-tapping the selected hot brand does nothing, not even reopening a closed layer.
        if (activity.selectedHotBrandIndex != i)
        {
            activity.selectedHotBrandIndex = i;
            if (!activity.slidingLayer.isOpened())
            {
                activity.slidingLayer.openLayer(true);
            }
            CarBrandBean carbrandbean = activity.brandAdapter.getItem(i);
            activity.loadSeries(carbrandbean);
        }
    }

    final CarTypeSelectActivity activity;
}

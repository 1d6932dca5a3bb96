/*
 * Handles a tap in the full brand list by clearing the hot-brand selection and opening the sliding
 * layer. It then loads the tapped brand's series unless they are already loaded.
 */
package com.shop.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qz.ycj.bean.CarBrandBean;

class CarBrandListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CarBrandListItemClickListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.selectedHotBrandIndex = -1;
        // Positions count header views, so with one header a tap at position 3 maps to brand index
        // 2.
        i -= activity.brandListView.getHeaderViewsCount();
        if (!activity.slidingLayer.isOpened())
        {
            activity.slidingLayer.openLayer(true);
        }
        // Re-tapping the selected brand reloads only when carSets is null or empty.
        if (activity.selectedBrandIndex != i || activity.carSets == null || activity.carSets.size() <= 0)
        {
            activity.selectedBrandIndex = i;
            CarBrandBean carbrandbean = activity.brandListAdapter.getBrand(i);
            activity.loadSeries(carbrandbean);
        }
    }

    final CarTypeSelectActivity activity;
}

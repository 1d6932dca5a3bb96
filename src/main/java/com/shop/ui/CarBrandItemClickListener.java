package com.shop.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qz.ycj.bean.CarBrandBean;

class CarBrandItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CarBrandItemClickListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.selectedBrandIndex = -1;
        if (activity.selectedSeriesIndex != i)
        {
            activity.selectedSeriesIndex = i;
            if (!activity.slidingLayer.isOpened())
            {
                activity.slidingLayer.openLayer(true);
            }
            CarBrandBean carbrandbean = (CarBrandBean)activity.brandAdapter.getItem(i);
            activity.loadSeries(carbrandbean);
        }
    }

    final CarTypeSelectActivity activity;
}

/*
 * Loads the models of the tapped car series. The position indexes carSets directly, so the series
 * list must show carSets in the same order and with no header views.
 */
package com.shop.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qz.ycj.bean.CarSetBean;

class CarSetItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CarSetItemClickListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        CarSetBean carsetbean = activity.carSets.get(i);
        activity.loadModels(carsetbean);
    }

    final CarTypeSelectActivity activity;
}

/*
 * List adapter that binds each CarBrandBean to a row built from the layout passed as i. It puts
 * the brand's CNNAME into one view and loads its LOGO URL into another.
 */
package com.shop.ui;

import android.content.Context;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.bean.CarBrandBean;

class CarBrandAdapter extends QuickAdapter<CarBrandBean>
{

    CarBrandAdapter(CarTypeSelectActivity cartypeselectactivity, Context context, int i)
    {
        super(context, i);
        activity = cartypeselectactivity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CarBrandBean carbrandbean)
    {
        helper.setText(0x7f0f0262, carbrandbean.getCNNAME()).setImageUrl(0x7f0f0261, carbrandbean.getLOGO());
    }

    final CarTypeSelectActivity activity;
}

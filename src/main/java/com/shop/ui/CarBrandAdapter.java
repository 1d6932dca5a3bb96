package com.shop.ui;

import android.content.Context;

import com.adapter.helper.ListAdapter;
import com.adapter.helper.OrderViewHolder;
import com.qz.ycj.bean.CarBrandBean;

class CarBrandAdapter extends ListAdapter<CarBrandBean>
{

    CarBrandAdapter(CarTypeSelectActivity cartypeselectactivity, Context context, int i)
    {
        super(context, i);
        activity = cartypeselectactivity;
    }

    @Override
    protected void convert(OrderViewHolder orderviewholder, CarBrandBean carbrandbean)
    {
        orderviewholder.setText(0x7f0f0262, carbrandbean.getCNNAME()).setImageUrl(0x7f0f0261, carbrandbean.getLOGO());
    }

    final CarTypeSelectActivity activity;
}

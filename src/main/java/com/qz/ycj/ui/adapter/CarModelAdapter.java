/*
 * Lists car series by Chinese name in single-text rows, recycling each row's view through a
 * CarModelHolder kept in its tag. getCount treats a null carSets as an empty list, while getCarSet
 * and getView index it directly.
 */
package com.qz.ycj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.bean.CarSetBean;

import java.util.List;

public class CarModelAdapter extends BaseAdapter {

    public List<CarSetBean> carSets;
    private Context context;
    public CarModelAdapter(Context context, List<CarSetBean> carSets) {
        this.context = context;
        this.carSets = carSets;
    }

    @Override
    public int getCount() {
        return carSets != null ? carSets.size() : 0;
    }

    public CarSetBean getCarSet(int i) {
        return carSets.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getCarSet(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarModelHolder holder = null;
        // Only new rows are inflated and given a holder; recycled ones read it back from the tag.
        if (convertView == null) {
            holder = new CarModelHolder();
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_car_module, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.car_module_text);
            convertView.setTag(holder);
        } else {
            holder = (CarModelHolder) convertView.getTag();
        }
        CarSetBean carSet = carSets.get(position);
        holder.nameText.setText(carSet.getCNNAME());
        return convertView;
    }
}

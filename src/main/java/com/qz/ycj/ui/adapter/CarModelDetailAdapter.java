/*
 * Lists car models by Chinese name, reusing the single-text item_car_module row layout and caching
 * its text view in a CarModelDetailHolder set as the row's tag. getCount treats a null models list
 * as empty, while getModel and getView index the list directly.
 */
package com.qz.ycj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.bean.CarModelBean;

import java.util.List;

public class CarModelDetailAdapter extends BaseAdapter {

    private Context context;

    private List<CarModelBean> models;

    public CarModelDetailAdapter(Context context, List<CarModelBean> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models != null ? models.size() : 0;
    }

    public CarModelBean getModel(int i) {
        return models.get(i);
    }
    @Override
    public Object getItem(int i) {
        return getModel(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell models apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarModelDetailHolder holder = null;
        // Only new rows are inflated and given a holder; recycled ones read it back from the tag.
        if (convertView == null) {
            holder = new CarModelDetailHolder();
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_car_module, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.car_module_text);
            convertView.setTag(holder);
        } else {
            holder = (CarModelDetailHolder) convertView.getTag();
        }
        CarModelBean model = models.get(position);
        holder.nameText.setText(model.getCNNAME());
        return convertView;
    }
}

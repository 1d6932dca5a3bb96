/*
 * Binds a list of car brands to rows that show a logo, a Chinese name and, on the first row of
 * each initial letter, a letter header. getView asks getSectionForPosition for the row's
 * upper-cased initial code and getPositionForSection for where that initial first appears, and
 * shows the header only when both match. Brands sharing an initial must sit next to each other for
 * each group to get one header.
 */
package com.qz.ycj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qz.ycj.R;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.CarBrandBean;

import java.util.List;

public class CarBrandListAdapter extends BaseAdapter implements SectionIndexer {

    private List<CarBrandBean> brands = null;
    private Context context;
    private String sectionLetters = "";

    public CarBrandListAdapter(Context context, List<CarBrandBean> brands, String letters) {
        this.context = context;
        this.brands = brands;
        this.sectionLetters = letters;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    public CarBrandBean getBrand(int position) {
        return brands.get(position);
    }
    @Override
    public Object getItem(int i) {
        return getBrand(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandBean brand = brands.get(position);
        CarBrandHolder holder;
        // Only new rows are inflated and given a holder; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            holder = new CarBrandHolder();
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_car, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.car_car_model);
            holder.initialText =
                    (TextView) convertView.findViewById(R.id.car_make_text);
            holder.logo = (NetworkImageView) convertView.findViewById(R.id.car_img);
            convertView.setTag(holder);
        } else {
            holder = (CarBrandHolder) convertView.getTag();
        }
        final int section = getSectionForPosition(position);
        // E.g. for Audi, BMW, Benz the sections are 65, 66, 66 and getPositionForSection(66) is 1,
        // so BMW shows a B header and Benz hides it.
        if (position == getPositionForSection(section)) {
            holder.initialText.setVisibility(View.VISIBLE);
            holder.initialText.setText(brand.getINITIAL());
        } else {
            // Hidden explicitly because a recycled row may still show the header from its previous
            // binding.
            holder.initialText.setVisibility(View.GONE);
        }
        // Every row uses the image loader held by the RequestManager for this context.
        ImageLoader loader = RequestManager.getInstance(context).getImageLoader();
        holder.logo.setImageUrl(brand.getLOGO(), loader);
        holder.nameText.setText(brand.getCNNAME());
        return convertView;
    }

    //    *根据位置获取该项分类首字母的Char ascii值
    @Override
    public int getSectionForPosition(int position) {
        // Uses the upper-cased initial, e.g. 'B' gives 66; every brand needs a non-empty INITIAL.
        return brands.get(position).getINITIAL().toUpperCase().charAt(0);
    }

    //    *根据首字母的ascii值获取其第一次出现该首字母的位置
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose upper-cased initial code equals section,
        // or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            // Upper-cased as in getSectionForPosition.
            String sortStr = brands.get(i).getINITIAL().toUpperCase();
            int firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}

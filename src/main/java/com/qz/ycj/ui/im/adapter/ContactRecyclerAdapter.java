/*
 * Shows contacts in a RecyclerView, each row with an avatar and a name. The last position is
 * always drawn as an add button, so the list carries one trailing entry for it. When an
 * ItemClickCallback is set before binding, each row gets a click listener that reports its view
 * and position to that callback.
 */
package com.qz.ycj.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.qz.ycj.R;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.ContactBean;

import java.util.ArrayList;

/**
 * 联系人列表适配器
 */
public class ContactRecyclerAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    private ArrayList<ContactBean> contacts;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Package-private so ItemClickListener can reach it. Rows bound while it is null get no click
     * listener.
     */
    ItemClickCallback itemClickListener;


    public void setItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ContactRecyclerAdapter(Context context, ArrayList<ContactBean> contacts) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // A null list becomes an empty one, so counting and binding never see null.
        this.contacts = contacts == null ? new ArrayList<ContactBean>() : contacts;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the stable id.
        return contacts == null ? 0 : position;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public ContactViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.contact_recycler_item, parent, false);
        ContactViewHolder holder = new ContactViewHolder(v);
        holder.avatar = (ImageView) v.findViewById(R.id.im_grid_item_iv_avatar);
        holder.nameText = (TextView) v.findViewById(R.id.im_grid_item_tv_title);
        return holder;
    }

    public void bindContact(ContactViewHolder holder, int position) {
        ContactBean contact = contacts.get(position);
        // The final position always shows the add icon and sets no name, whatever contact sits
        // there.
        if (position == contacts.size() - 1) {
            holder.avatar.setImageResource(R.drawable.shop_contact_add);
        }
        else {
            String photoPath = contact.getPhotoPath();
            // An empty photo path shows the default avatar with no network request; otherwise the
            // loader uses the default avatar both while loading and on error.
            if (TextUtils.isEmpty(photoPath)) {
                holder.avatar.setImageResource(R.drawable.contact_item_default_avatar);
            }
            else {
                RequestManager.getInstance(context)
                        .getImageLoader()
                        .get(photoPath, ImageLoader.getImageListener(holder.avatar,
                                R.drawable.contact_item_default_avatar,
                                R.drawable.contact_item_default_avatar));
            }

            holder.nameText.setText(contact.getName());
        }


        if (itemClickListener != null) {
            // The listener keeps the position from bind time and reports it until the row is bound
            // again.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        bindContact(holder, position);
    }
}

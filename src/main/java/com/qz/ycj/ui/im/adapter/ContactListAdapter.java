/*
 * Feeds an expandable list in which each group is titled by its shop name and each child is a
 * contact from that group's user list. Groups only build up through addGroups. Child rows show the
 * name, an avatar loaded through the shared Volley image loader, and a checked or unchecked icon.
 * The icon is chosen by looking up the contact's Ry user id in the ContactSelection singleton, so
 * after a toggle the list must be redrawn to show the change.
 */
package com.qz.ycj.ui.im.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.qz.ycj.R;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.bean.ContactGroupBean;
import com.qz.ycj.ui.im.ContactSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表适配器
 */
public class ContactListAdapter extends BaseExpandableListAdapter {
    private List<ContactGroupBean> groups;
    private LayoutInflater inflater;
    /**
     * Index 0 is the unchecked box and index 1 the checked box. They are loaded once in the
     * constructor and shared by every row.
     */
    private Drawable[] icons;
    private Context context;


    @Override
    public Object getGroup(int groupPosition) {
        return getGroupAt(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildAt(groupPosition, childPosition);
    }

    /**
     * 构建
     */
    public ContactListAdapter(Context context) {

        this.context = context;
        // Starts empty, so the count methods work before any addGroups call.
        groups = new ArrayList<>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        icons = new Drawable[2];
        icons[0] = context.getResources().getDrawable(R.drawable.contact_cb_unchecked);
        icons[1] = context.getResources().getDrawable(R.drawable.contact_cb_checked);
    }

    /**
     * 获取组数量
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 按组获取子项数量
     *
     * @param groupPosition 组索引
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups; otherwise groupPosition must be in range and that
        // group's user list non-null.
        return groups.size() == 0 ? 0 :groups.get(groupPosition).getUsers().size();
    }

    /**
     * 根据索引获取组对象
     *
     * @param groupPosition 组索引
     */
    public ContactGroupBean getGroupAt(int groupPosition) {
        return groups.get(groupPosition);
    }


    /**
     * 根据索引获取子项对象
     *
     * @param groupPosition 组索引
     */
    public ContactBean getChildAt(int groupPosition, int childPosition) {
        ContactGroupBean group = groups.get(groupPosition);
        return group.getUsers().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means there is no recycled row: inflate one and keep its title view
        // in a holder tag. Otherwise reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new GroupViewHolder(this);
            convertView = inflater.inflate(R.layout.shop_contact_item_group, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.shop_contact_group_title);
            convertView.setTag(holder);
        }
        else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.titleText.setText(getGroupAt(groupPosition).getShopName());


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Same recycling scheme as group rows, with three views cached per child row.
        if (convertView == null) {
            holder = new ChildViewHolder(this);
            convertView = inflater.inflate(R.layout.shop_contact_item_user, parent, false);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.shop_contact_status_icon);
            holder.avatar = (NetworkImageView) convertView.findViewById(R.id.shop_contact_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.shop_contact_name);
            convertView.setTag(holder);
        }
        else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        ContactBean contact = getChildAt(groupPosition, childPosition);
        holder.nameText.setText(getChildAt(groupPosition, childPosition).getName());
        //设置选择状态
        if (ContactSelection.getInstance().getSelectedContacts().containsKey(contact.getRyUserId())) {
            // Both branches set an icon, so a recycled row never keeps the previous contact's
            // check state.
            holder.statusIcon.setImageDrawable(icons[1]);
        } else {
            holder.statusIcon.setImageDrawable(icons[0]);
        }
        // Loads the contact photo through the image loader held by RequestManager.
        holder.avatar.setImageUrl(contact.getPhotoPath(), RequestManager.getInstance(context).getImageLoader());

        //设置头像
        holder.avatar.setDefaultImageResId(R.drawable.contact_item_default_avatar);
        holder.avatar.setErrorImageResId(R.drawable.contact_item_default_avatar);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 批量添加分组
     */
    public void addGroups(List<ContactGroupBean> groups) {
        // Appends rather than replaces, so passing the same groups twice lists each one twice. The
        // caller has to notify the list to redraw.
        this.groups.addAll(groups);
    }
}

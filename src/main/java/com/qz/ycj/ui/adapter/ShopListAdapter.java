/*
 * Lists the user's shops and highlights one of them with orange text and a check mark, choosing
 * which one by mode. Mode 101 compares each shop's company id with the user's selected shop; mode
 * 102 compares shop names with the shop passed to the constructor.
 */
package com.qz.ycj.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qz.ycj.R;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.UserBean;

public class ShopListAdapter extends BaseQuickAdapter<NewShop, BaseViewHolder> {

    private UserBean user;
    private int mode;
    private NewShop selectedShop;

    public ShopListAdapter(Context context, UserBean user, int mode, NewShop shop) {
        // Rows come straight from the user's shop array.
        super(R.layout.item_account_shop, user.getShopArr());
        this.user = user;
        this.mode = mode;
        selectedShop = shop;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShop item) {
        TextView text = (TextView) helper.getView(R.id.shop_name);
        text.setText(item.getShopName());
        // Modes other than 101 and 102 only set the shop name.
        if (mode == 101) {
                // With no selected shop on the user, mode 101 leaves the text color and check mark
                // untouched.
                if(user.getSelnewShop() != null) {
                    if(user.getSelnewShop().getCompId().equals(item.getCompId())){
                        text.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                        helper.setVisible(R.id.shop_check_img,true);
                    } else  {
                        text.setTextColor(mContext.getResources().getColor(R.color.logo_text_default));
                        helper.setVisible(R.id.shop_check_img,false);
                    }
                }
        } else if(mode == 102) {
            // A null selectedShop leaves every row unmarked.
            if(selectedShop == null || !selectedShop.getShopName().equals(item.getShopName())){
                text.setTextColor(mContext.getResources().getColor(R.color.logo_text_default));
                helper.setVisible(R.id.shop_check_img,false);
            } else {
                text.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                helper.setVisible(R.id.shop_check_img,true);
            }
        }
    }
}

/*
 * Finishes ScreenShopActivity with the tapped shop, handled according to the request code it was
 * started with.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.UserBean;

/**
 * 点击选中店铺并返回
 */
class ScreenShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ScreenShopActivity activity;

    ScreenShopItemClickListener(ScreenShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean user = UserSession.getUser();
        // 101 makes the shop the session user's selected shop and saves it, returning RESULT_OK
        // with no data; 102 returns the shop in the intent_extera_query_shop extra without
        // touching the session. Any other code finishes with no result set.
        if (activity.requestCode == 101) {
            user.setSelnewShop((NewShop) adapter.getData().get(position));
            UserSession.saveUser();
            adapter.notifyDataSetChanged();
            activity.setResult(Activity.RESULT_OK);
        } else if (activity.requestCode == 102) {
            NewShop resultShop = (NewShop) adapter.getData().get(position);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("intent_extera_query_shop", resultShop);
            activity.setResult(Activity.RESULT_OK, resultIntent);
        }
        activity.finish();
    }
}

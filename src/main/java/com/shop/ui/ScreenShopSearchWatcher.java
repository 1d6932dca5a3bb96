/*
 * Filters ScreenShopActivity's shop list as the search text changes, starting each time from the
 * session user's full shop list.
 */
package com.shop.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤功能实现
 */
class ScreenShopSearchWatcher implements TextWatcher {

    final ScreenShopActivity activity;

    ScreenShopSearchWatcher(ScreenShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field restores the whole list.
        if (s.length() == 0) {
            activity.shopAdapter.setNewData(UserSession.getUser().getShopArr());
        } else {
            // 筛选
            String searchText = activity.searchField.getText().toString();
            List<NewShop> originShopList = UserSession.getUser().getShopArr();
            List<NewShop> filteredShopList = new ArrayList<>();
            for (NewShop shop : originShopList) {
                // Case-sensitive substring match on the text read from searchField: "Auto" keeps
                // "Auto Mall" but not "auto mall". Rebuilding from the full list lets deleted
                // characters widen the results again.
                if (shop.getShopName().contains(searchText)) {
                    filteredShopList.add(shop);
                }
            }
            activity.shopAdapter.setNewData(filteredShopList);
        }
    }
}

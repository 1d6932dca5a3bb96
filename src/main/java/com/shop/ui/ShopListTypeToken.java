/*
 * Subclasses TypeToken so Gson can read the full List<NewShop> type at runtime when decoding the
 * shop list.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.NewShop;

import java.util.List;

class ShopListTypeToken extends TypeToken<List<NewShop>> {

    final ShopListResponseListener listener;

    ShopListTypeToken(ShopListResponseListener listener) {
        this.listener = listener;
    }
}

package com.qz.ycj.api;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.NewShop;

import java.util.List;

/**
 * 用于替代没有类型擦除
 */
final class ShopListTypeToken extends TypeToken<List<NewShop>> {
}

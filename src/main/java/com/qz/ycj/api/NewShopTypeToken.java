package com.qz.ycj.api;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.NewShop;

/**
 * 用于替代没有类型擦除
 */
final class NewShopTypeToken extends TypeToken<NewShop> {
}

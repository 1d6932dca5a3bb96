/*
 * Subclasses Gson's TypeToken to capture the generic type List<CarSetBean>, so getType() lets Gson
 * parse a JSON array of car series.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CarSetBean;

import java.util.List;

/**
 * 车系(车型)列表数据类型Token。
 *
 */
class CarSetListTypeToken extends TypeToken<List<CarSetBean>> {
	
	final CarSetResponseListener carSetListener;
	
	CarSetListTypeToken(final CarSetResponseListener carSetListener) {
		this.carSetListener = carSetListener;
	}
}

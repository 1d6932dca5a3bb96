/*
 * Gson TypeToken subclass that carries the generic type List<OrderBean> for
 * OrderListResponseListener's fromJson call.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class OrderListTypeToken3 extends TypeToken<List<OrderBean>>{
	final OrderListResponseListener listener;

	OrderListTypeToken3(OrderListResponseListener listener) {
		this.listener = listener;
	}


}

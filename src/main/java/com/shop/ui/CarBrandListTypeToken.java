/*
 * Captures the generic type List<CarBrandBean> so Gson can deserialize the brand-list response
 * into typed beans.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CarBrandBean;

import java.util.List;

class CarBrandListTypeToken extends TypeToken<List<CarBrandBean>>
{

    CarBrandListTypeToken(CarBrandListResponseListener carbrandlistresponselistener)
    {
        super();
        owner = carbrandlistresponselistener;
    }

    final CarBrandListResponseListener owner;
}

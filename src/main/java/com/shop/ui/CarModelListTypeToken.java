/*
 * Captures the generic type List<CarModelBean> so Gson can deserialize a model list into typed
 * beans.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CarModelBean;

import java.util.List;

class CarModelListTypeToken extends TypeToken<List<CarModelBean>>
{

    CarModelListTypeToken(CarModelDetailActivity carmodeldetailactivity)
    {
        super();
        owner = carmodeldetailactivity;
    }

    final CarModelDetailActivity owner;
}

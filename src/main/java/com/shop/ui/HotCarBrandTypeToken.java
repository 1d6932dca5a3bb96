/*
 * Captures the generic type List<CarBrandBean> so Gson can deserialize the hot-brand response into
 * typed beans.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CarBrandBean;

import java.util.List;

class HotCarBrandTypeToken extends TypeToken<List<CarBrandBean>>
{

    HotCarBrandTypeToken(HotCarBrandResponseListener hotcarbrandresponselistener)
    {
        super();
        owner = hotcarbrandresponselistener;
    }

    final HotCarBrandResponseListener owner;
}

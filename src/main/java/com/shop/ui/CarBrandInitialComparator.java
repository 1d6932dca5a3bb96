package com.shop.ui;

import com.qz.ycj.bean.CarBrandBean;

import java.util.Comparator;

class CarBrandInitialComparator
    implements Comparator
{

    CarBrandInitialComparator(CarBrandListResponseListener carbrandlistresponselistener)
    {
        super();
        owner = carbrandlistresponselistener;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compare((CarBrandBean)obj, (CarBrandBean)obj1);
    }

    public int compare(CarBrandBean carbrandbean, CarBrandBean carbrandbean1)
    {
        return carbrandbean.getINITIAL().compareTo(carbrandbean1.getINITIAL());
    }

    final CarBrandListResponseListener owner;
}

/*
 * Orders car brands by the natural ordering of their INITIAL values. The Object overload only
 * casts and delegates, so any element that is not a CarBrandBean throws ClassCastException.
 */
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
    public int compare(Object left, Object right)
    {
        return compare((CarBrandBean)left, (CarBrandBean)right);
    }

    public int compare(CarBrandBean left, CarBrandBean right)
    {
        return left.getINITIAL().compareTo(right.getINITIAL());
    }

    final CarBrandListResponseListener owner;
}

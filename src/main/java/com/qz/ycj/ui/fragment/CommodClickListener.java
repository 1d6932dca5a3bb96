/*
 * Click handler for one mall item. It holds the hosting IntegralMallFragment and that item's bean,
 * and on click opens ReceiptAddressActivity with the item's detail id, its name and the constant
 * 1.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.CommodBean;
import com.shop.ui.ReceiptAddressActivity;

class CommodClickListener implements View.OnClickListener {
    final IntegralMallFragment fragment ;
    final CommodBean                bean ;

    CommodClickListener(IntegralMallFragment fragment, CommodBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ReceiptAddressActivity.start(fragment.getActivity(), bean.getDetailId(), bean.getDetailName(), 1);
    }
}

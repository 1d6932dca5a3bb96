package com.qz.ycj.ui.fragment;

/**
 * Implemented by the host of MyBonusListFragment, which reports the bonus total (COUNT_PRICE).
 */
public interface OnFragmentBonusListener {
    /**
     * The total is passed as a String, not as a number.
     */
    void onCountPrice(String countPrice);
}

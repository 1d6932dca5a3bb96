/*
 * Callback through which a caller receives one string result.
 */
package com.qz.ycj.ui.fragment;

public interface FragmentStringCallback {

    public void onResult(String string);
}

package com.qz.ycj.ui.fragment;

/**
 * Empty marker interface; it declares no methods.
 */
public interface OrderCallback {
}

package com.qz.ycj.ui.fragment;

/**
 * Interface with no members; implementing it adds no behaviour.
 */
public interface OrderFragmentCallback {
}

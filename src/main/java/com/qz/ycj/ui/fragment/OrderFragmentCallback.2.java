package com.qz.ycj.ui.fragment;

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
public interface OrderFragmentCallback {}

package com.qz.ycj.ui.fragment;

/**
 * Host callback of MyIntegralListFragment; the fragment calls nothing on it.
 */
public interface OnFragmentIntegralListener {
}

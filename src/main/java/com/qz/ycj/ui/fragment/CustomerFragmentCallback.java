/*
 * Empty interface with no methods. CustomerListFragment keeps one in a field and clears it on
 * detach.
 */
package com.qz.ycj.ui.fragment;

public interface CustomerFragmentCallback {

}

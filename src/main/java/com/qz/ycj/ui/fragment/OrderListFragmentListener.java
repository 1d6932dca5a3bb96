/*
 * Empty interface; WaitServiceOrderFragment only holds a field of this type and clears it.
 */
package com.qz.ycj.ui.fragment;

public interface OrderListFragmentListener {
}

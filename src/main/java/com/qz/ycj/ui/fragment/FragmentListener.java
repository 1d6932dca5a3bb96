/*
 * Declares FragmentListener, an interface with no methods of its own.
 */
package com.qz.ycj.ui.fragment;

public interface FragmentListener {
}

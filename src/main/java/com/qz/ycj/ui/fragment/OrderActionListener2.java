/*
 * Empty interface; OrderGrabFragment holds one as mListener and clears it on detach.
 */
package com.qz.ycj.ui.fragment;

public interface OrderActionListener2 {
}

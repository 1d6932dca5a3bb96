/*
 * An interface that declares no methods.
 */
package com.qz.ycj.ui.fragment;

public interface GrabResultCallback {
}

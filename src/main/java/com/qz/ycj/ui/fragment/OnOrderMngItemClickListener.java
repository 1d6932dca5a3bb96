/*
 * Declares no members; OrderManageFragment requires its host activity to implement it.
 */
package com.qz.ycj.ui.fragment;

public interface OnOrderMngItemClickListener {

}

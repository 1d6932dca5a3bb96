/*
 * Declares no members, so implementing it gives a type tag only.
 */
package com.qz.ycj.ui.fragment;

public interface ListCallback {

}

/*
 * Declares no methods; SearchResultFragment keeps one in a field it clears on detach.
 */
package com.qz.ycj.ui.fragment;

public interface OrderFragmentListener
{
}

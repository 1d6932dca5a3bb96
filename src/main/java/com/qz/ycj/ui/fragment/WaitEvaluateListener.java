/*
 * Declares no methods; WaitEvaluateListFragment keeps one in a field cleared on detach.
 */
package com.qz.ycj.ui.fragment;

public interface WaitEvaluateListener
{
}

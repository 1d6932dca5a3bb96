/*
 * Declares no methods; ReminderTabThreeFragment keeps one in a field that onDetach clears.
 */
package com.qz.ycj.ui.fragment;

public interface OrderPresenter {}

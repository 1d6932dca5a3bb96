/*
 * Declares no methods, so it sets no contract for implementers.
 */
package com.qz.ycj.ui.fragment;

public interface WaitHomeServListener
{
}

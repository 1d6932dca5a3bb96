package com.qz.ycj.widget;

/**
 * Gets the letter touched on a SideBar.
 */
public interface LetterChangedListener {
	/**
	 * Gets one of A to Z or #, only when the touched letter changes.
	 */
	void onLetterChanged(String letter);
}

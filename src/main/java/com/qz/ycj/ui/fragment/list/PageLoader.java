/*
 * Enum of three page-load kinds, none, pull-down and pull-up, each holding an int code.
 */
package com.qz.ycj.ui.fragment.list;

public enum PageLoader{
	NONE(0), PULL_DOWN(1), PULL_UP(2);

	private int value;

	private PageLoader(int val) {
		this.value = val;
	}
	
}

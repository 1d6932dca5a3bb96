/*
 * Tells a paged list whether results came from the first load, a pull-down refresh or a pull-up.
 */
package com.qz.ycj.ui.fragment.list;

public enum PagedLoadType
{
	NONE(0),
	PULL_DOWN(1),
	PULL_UP(2);
	
	private int value = 0;  
	  
	PagedLoadType(int value) {
        this.value = value;
    }  
}

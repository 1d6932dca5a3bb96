/*
 * Tells a grid's result handler whether data came from the first load, a pull-down or a pull-up.
 */
package com.qz.ycj.ui.fragment.list;

public enum GridLoadType
{
	NONE(0),
	PULL_DOWN(1),
	PULL_UP(2);
	
	private int value = 0;  
	  
	GridLoadType(int value) {
        this.value = value;
    }  
}

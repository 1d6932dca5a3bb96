package com.qz.ycj.event;

/**
 * What happened to an opened order, posted with OrderEvent2.
 */
public enum OrderEventType2 {
	ORDER_CONFIRM, ORDER_CANCLE
}

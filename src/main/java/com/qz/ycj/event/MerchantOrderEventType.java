package com.qz.ycj.event;

/**
 * What happened to an opened order, posted with MerchantOrderEvent.
 */
public enum MerchantOrderEventType {
	/**
	 * ORDER_CONFIRM stands for finished, ORDER_CANCLE for cancelled.
	 */
	ORDER_CONFIRM, ORDER_CANCLE
}

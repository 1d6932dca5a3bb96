package com.qz.ycj.event;

/**
 * What changed, posted with OrderEvent on the EventBus.
 */
public enum OrderEventType {
	/**
	 * UPDATE_PERSONAL_INFO reports a change of the user rather than of an order.
	 */
	RECEIVE_NEW_ORDER, GRAB_ORDER_SUCC, FINISHED_ORDER, UPDATE_PERSONAL_INFO, EXCHANGE_SUCC
}

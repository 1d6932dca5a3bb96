package com.qz.ycj.event;

/**
 * EventBus event telling the screens that orders or the user changed.
 */
public class OrderEvent {
	/**
	 * Set once in the constructor; subscribers branch on it.
	 */
	private OrderEventType type;

	public OrderEvent(OrderEventType type) {
		this.type = type;
	}

	public OrderEventType getType() {
		return type;
	}
}

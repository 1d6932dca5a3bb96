package com.qz.ycj.event;

/**
 * EventBus event telling the order lists that the opened order was finished or cancelled.
 */
public class OrderEvent2 {
	private OrderEventType2 type;

	public OrderEvent2(OrderEventType2 type) {
		this.type = type;
	}

	public OrderEventType2 getType() {
		return type;
	}

	public OrderEventType2 getState() {
		return type;
	}
}

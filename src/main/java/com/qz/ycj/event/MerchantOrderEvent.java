package com.qz.ycj.event;

/**
 * EventBus event from MerchantOrderDetailActivity telling the order lists that the opened order
 * was finished or cancelled.
 */
public class MerchantOrderEvent {
	private MerchantOrderEventType type;

	public MerchantOrderEvent(MerchantOrderEventType type) {
		this.type = type;
	}

	public MerchantOrderEventType getType() {
		return type;
	}

	/**
	 * Returns the same value as getType.
	 */
	public MerchantOrderEventType getState() {
		return type;
	}
}

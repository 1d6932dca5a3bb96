package com.qz.ycj.api;

/**
 * Describes the type of action for verification.
 */
public enum VerifyAction {
	/**
	 * 用户注册
	 */
	REGISTER(1),

	/**
	 * 找回密码: 注册用户重设密码
	 */
	FIND_PASSWORD(2);

	/**
	 * Numeric code that goes with each action; keep REGISTER as 1 and FIND_PASSWORD as 2.
	 */
	private int value;

	VerifyAction(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}

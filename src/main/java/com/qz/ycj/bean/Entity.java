package com.qz.ycj.bean;

import java.io.Serializable;

/**
 * Base of the beans the server's JSON is read into.
 */
public class Entity implements Serializable {
	/**
	 * Applies to Entity only; a subclass without its own serialVersionUID gets a computed one.
	 */
	private static final long serialVersionUID = 1L;
}

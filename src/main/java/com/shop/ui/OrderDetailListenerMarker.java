/*
 * Empty marker interface; it declares no methods and adds no behavior.
 */
package com.shop.ui;

public interface OrderDetailListenerMarker {
}

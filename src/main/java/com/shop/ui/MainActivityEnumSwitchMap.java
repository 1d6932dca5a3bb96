/*
 * Holds two lookup tables that translate an enum constant's ordinal into a fixed small case
 * number: one for IM connection statuses and one for order event types. Each table is sized to the
 * enum's constant count at run time and filled once in the static initializer. A switch keyed on
 * these numbers therefore does not depend on the order in which the constants are declared. Any
 * constant that is not listed keeps the default entry 0.
 */
package com.shop.ui;

import com.qz.ycj.event.OrderEventType;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

class MainActivityEnumSwitchMap {

    static final int[] $SwitchMap$io$rong$imlib$RongIMClient$ConnectionStatusListener$ConnectionStatus = new int[ConnectionStatus.values().length];
    static final int[] $SwitchMap$com$qz$ycj$event$OrderEventType;

    static {
        // Each assignment has its own try block, so if a named constant does not exist at run
        // time, only its NoSuchFieldError is swallowed and only that entry stays 0. For example,
        // if CONNECTED had ordinal 2, index 2 would hold 1.
        try {
            $SwitchMap$io$rong$imlib$RongIMClient$ConnectionStatusListener$ConnectionStatus[ConnectionStatus.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$rong$imlib$RongIMClient$ConnectionStatusListener$ConnectionStatus[ConnectionStatus.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$rong$imlib$RongIMClient$ConnectionStatusListener$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$rong$imlib$RongIMClient$ConnectionStatusListener$ConnectionStatus[ConnectionStatus.NETWORK_UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$rong$imlib$RongIMClient$ConnectionStatusListener$ConnectionStatus[ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // This second table is created inside the initializer rather than at its declaration, but
        // it is also sized from values().length, so it has one slot per constant.
        $SwitchMap$com$qz$ycj$event$OrderEventType = new int[OrderEventType.values().length];
        try {
            $SwitchMap$com$qz$ycj$event$OrderEventType[OrderEventType.RECEIVE_NEW_ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$qz$ycj$event$OrderEventType[OrderEventType.GRAB_ORDER_SUCC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$qz$ycj$event$OrderEventType[OrderEventType.FINISHED_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$qz$ycj$event$OrderEventType[OrderEventType.UPDATE_PERSONAL_INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

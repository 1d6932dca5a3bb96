/*
 * A Gson TypeToken subclass capturing List<OrderBean>, used by ReminderOrderListListener to parse
 * the ARRORDER string into order beans.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class ReminderOrderListTypeToken extends TypeToken<List<OrderBean>> {

    final ReminderOrderListListener owner;

    ReminderOrderListTypeToken(ReminderOrderListListener reminderorderlistlistener) {
        owner = reminderorderlistlistener;
    }
}

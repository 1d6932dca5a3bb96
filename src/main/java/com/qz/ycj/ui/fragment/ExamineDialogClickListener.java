/*
 * Confirm button of the review-success dialog. It closes the dialog, posts a ConsultantCountEvent
 * on the default EventBus, then drops the reviewed item from the fragment's adapter and refreshes
 * the list.
 */
package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;

import com.qz.ycj.event.ConsultantCountEvent;

import de.greenrobot.event.EventBus;

/**
 *确认键
 */
class ExamineDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final ExamineResponseListener listener;

    ExamineDialogClickListener(final ExamineResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        // Posted once for each confirmed review, with -1 as the event's value.
        EventBus.getDefault().post(new ConsultantCountEvent(-1));
        // Removes the row's item stored when the request was sent, wherever it is now.
        listener.fragment.getAdapter().remove(listener.item);
        // Redraws the list so the removed row disappears.
        listener.fragment.getAdapter().notifyDataSetChanged();
    }
}

/*
 * Adds a transfer button, with its own icon and title, to the conversation input panel's extension
 * area. Tapping it opens the contact picker from the current conversation screen, passing the
 * arguments 6 and 1.
 */
package com.qz.ycj.ui.im;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.ui.im.activity.ContactActivity;
import com.qz.ycj.ui.im.activity.ConversationActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;

/**
 * IM 转接插件
 *
 */
public class TransferPlugin extends InputProvider.ExtendProvider {
    public TransferPlugin(RongContext context) {
        super(context);
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.shop_chat_input_transfer);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "转接";
    }

    @Override
    public void onPluginClick(View view) {
        // The cast requires the plugin to sit in a ConversationActivity; any other host activity
        // throws ClassCastException.
        ContactActivity.start((ConversationActivity) getCurrentFragment().getActivity(), 6, 1);
    }
}

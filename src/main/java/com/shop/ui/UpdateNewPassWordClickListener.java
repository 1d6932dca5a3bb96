/*
 * On click, sends the text of newPassWordEdit to updatePassWord, but only after validateInput
 * passes. The text is read only once validation succeeds.
 */
package com.shop.ui;

import android.view.View;

class UpdateNewPassWordClickListener
    implements android.view.View.OnClickListener
{

    UpdateNewPassWordClickListener(UpdateNewPassWordActivity updatenewpasswordactivity)
    {
        super();
        activity = updatenewpasswordactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.validateInput())
        {
            String s = activity.newPassWordEdit.getText().toString();
            activity.updatePassWord(s);
        }
    }

    final UpdateNewPassWordActivity activity;
}

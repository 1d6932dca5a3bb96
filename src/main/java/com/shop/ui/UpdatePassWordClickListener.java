/*
 * On click, validates the form with validateInput. Only if it passes does it read newPassWordEdit
 * and pass that text to updatePassWord.
 */
package com.shop.ui;

import android.view.View;

class UpdatePassWordClickListener
    implements android.view.View.OnClickListener
{

    UpdatePassWordClickListener(UpdatePassWordActivity updatepasswordactivity)
    {
        super();
        activity = updatepasswordactivity;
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

    final UpdatePassWordActivity activity;
}

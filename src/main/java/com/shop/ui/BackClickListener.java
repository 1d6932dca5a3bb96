/*
 * Closes the given activity when the view it is attached to is clicked, acting as a back button.
 */
package com.shop.ui;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener
{

    BackClickListener(BaseActivity baseactivity)
    {
        super();
        activity = baseactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

    final BaseActivity activity;
}

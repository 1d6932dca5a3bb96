/*
 * Closes the logistics web activity when the attached view is clicked, acting as its back button.
 */
package com.shop.ui;

import android.view.View;

class WebLogisticsBackListener
    implements android.view.View.OnClickListener
{

    WebLogisticsBackListener(WebLogisticsActivity weblogisticsactivity)
    {
        super();
        activity = weblogisticsactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

    final WebLogisticsActivity activity;
}

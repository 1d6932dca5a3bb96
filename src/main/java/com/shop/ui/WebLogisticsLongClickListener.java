package com.shop.ui;

import android.view.View;

/**
 * Returns true for every long press; returning false would let the view's own long-press handling
 * run.
 */
class WebLogisticsLongClickListener
    implements android.view.View.OnLongClickListener
{

    WebLogisticsLongClickListener(WebLogisticsActivity weblogisticsactivity)
    {
        super();
        activity = weblogisticsactivity;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // consume long clicks so no default long-click handling runs
        return true;
    }

    final WebLogisticsActivity activity;
}

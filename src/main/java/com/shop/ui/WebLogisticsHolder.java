/*
 * Holds a reference to the logistics web activity and nothing else.
 */
package com.shop.ui;

public class WebLogisticsHolder
{

    public WebLogisticsHolder(WebLogisticsActivity weblogisticsactivity)
    {
        super();
        activity = weblogisticsactivity;
    }

    final WebLogisticsActivity activity;
}

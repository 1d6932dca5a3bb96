/*
 * Scrolls the brand list to the section for a side-bar letter, using only the letter's first
 * character. A position of -1 from the adapter leaves the list where it is.
 */
package com.shop.ui;

import com.qz.ycj.widget.LetterChangedListener;

class CarBrandSideBarListener
    implements LetterChangedListener
{

    CarBrandSideBarListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onLetterChanged(String s)
    {
        int i = activity.brandListAdapter.getPositionForSection(s.charAt(0));
        if (i != -1)
        {
            activity.brandListView.setSelection(i);
        }
    }

    final CarTypeSelectActivity activity;
}

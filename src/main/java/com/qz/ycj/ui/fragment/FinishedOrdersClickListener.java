/*
 * Opens the finished-orders screen on click, starting it from the activity the home fragment is
 * attached to at click time.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.FinishedOrdersActivity;

class FinishedOrdersClickListener implements View.OnClickListener
{
    final HomeFragment2 fragment;

    FinishedOrdersClickListener(HomeFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        FinishedOrdersActivity.start(fragment.getActivity());
    }
}

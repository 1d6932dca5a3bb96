/*
 * Click handler for the button on the last intro page; it opens LoginActivity from the fragment's
 * host activity.
 */
package com.shop.ui;

import android.view.View;

class IntroLoginClickListener implements View.OnClickListener {

    final IntroPageFragment fragment;

    IntroLoginClickListener(IntroPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(this.fragment.getActivity());
    }
}

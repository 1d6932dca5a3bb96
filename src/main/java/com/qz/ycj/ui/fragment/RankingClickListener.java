/*
 * Opens the ranking page in a simple web-view screen on click. The URL is built at click time with
 * the session user's id as the saId parameter, so a user must be in the session.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.api.UserSession;
import com.shop.ui.SimpleWebViewActivity;

class RankingClickListener implements View.OnClickListener
{
    final HomeFragment2 fragment;

    RankingClickListener(HomeFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        String url = "http://203.0.113.10:888/CARHOME/rankingList.jsp?saId=" + UserSession.getUser().getUserId();
        SimpleWebViewActivity.start(this.fragment.getActivity(), R.string.title_ranking, url);
    }
}

/*
 * Routes each network or HTTP failure of the ranking request to RankingListFragment.onLoadError,
 * where server-reported errors also end up.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RankingErrorListener implements Response.ErrorListener {

    final RankingListFragment fragment;

    RankingErrorListener(RankingListFragment rankinglistfragment) {
        fragment = rankinglistfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        fragment.onLoadError(volleyerror);
    }
}

/*
 * Forwards every Volley failure of MyBonusListFragment's request unchanged to the fragment's
 * onLoadError, the path BonusListResponseListener also uses for server-reported errors.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BonusListErrorListener implements Response.ErrorListener {

    final MyBonusListFragment fragment;

    BonusListErrorListener(MyBonusListFragment mybonuslistfragment) {
        fragment = mybonuslistfragment;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        fragment.onLoadError(e);
    }
}

package com.qz.ycj.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qz.ycj.log.Logger;

/**
 * On a network failure, logs the error and shows a short toast while the fragment is attached.
 */
class HomeErrorListener implements Response.ErrorListener
{
    final HomeFragment2 fragment;

    HomeErrorListener(HomeFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Logger.withTag(this.getClass().getSimpleName(), 0).error(error, "VolleyError");
        // A fragment already detached from its activity has no screen to show the toast on.
        if (this.fragment.getActivity() == null)
        {
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "网络链接失败", Toast.LENGTH_SHORT).show();
    }
}

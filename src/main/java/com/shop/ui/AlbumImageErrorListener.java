package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for album page images; the adapter is kept but a failure changes nothing
 * on screen.
 */
class AlbumImageErrorListener
    implements Response.ErrorListener
{

    AlbumImageErrorListener(AlbumPagerAdapter albumpageradapter)
    {
        super();
        adapter = albumpageradapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        // a page whose image fails to load is left empty
    }

    final AlbumPagerAdapter adapter;
}

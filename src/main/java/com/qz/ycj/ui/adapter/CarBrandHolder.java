/*
 * Caches one brand row's name, initial header and logo views.
 */
package com.qz.ycj.ui.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class CarBrandHolder {

    TextView nameText;

    TextView initialText;

    NetworkImageView logo;

}

/*
 * Caches the name text view of one car model row.
 */
package com.qz.ycj.ui.adapter;

import android.widget.TextView;

class CarModelDetailHolder {
    TextView nameText;
}

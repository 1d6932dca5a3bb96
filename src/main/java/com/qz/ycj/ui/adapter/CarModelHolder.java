/*
 * Caches the name text view of one car series row.
 */
package com.qz.ycj.ui.adapter;

import android.widget.TextView;

class CarModelHolder {
    TextView nameText;
}

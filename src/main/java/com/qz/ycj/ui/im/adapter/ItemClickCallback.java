package com.qz.ycj.ui.im.adapter;

import android.view.View;

/**
 * RecyclerView 中item的点击监听回调
 *
 */
public interface ItemClickCallback {
    /**
     * Item被点击时回调
     * @param v item的View对象
     * @param postion item 位置
     */
    void onItemClick(View v, int postion);
}

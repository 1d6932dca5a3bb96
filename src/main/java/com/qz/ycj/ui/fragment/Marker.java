package com.qz.ycj.ui.fragment;

/**
 * 定义一个标识
 */
public interface Marker {
}

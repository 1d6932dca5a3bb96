package com.qz.ycj.util;

/**
 * Clickable hyperLink listener.
 */
public interface OnLinkClickListener {
    /**
     * Gets the href exactly as written in the HTML, not resolved against any base.
     */
    void onLinkClick(String url);
}

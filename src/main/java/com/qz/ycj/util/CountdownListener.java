/*
 * Callback given the remaining milliseconds and whether the countdown is still running on each
 * tick.
 */
package com.qz.ycj.util;

public interface CountdownListener {
    void onTick(long millis, boolean ticking);
}

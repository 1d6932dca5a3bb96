/*
 * Panel whose open state is its visibility. It starts INVISIBLE, and openLayer makes it VISIBLE,
 * optionally sliding it in from its right edge. A rightward drag of more than a quarter of its
 * width, once released, hides it again. Both touch methods measure from downX, which is recorded
 * on ACTION_DOWN.
 */
package com.qz.ycj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel that is hidden until opened; the user closes it by swiping it to the right.
 */
public class SlidingLayer extends FrameLayout {
	private float downX;

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(View.INVISIBLE);
	}

	public boolean isOpened() {
		return getVisibility() == View.VISIBLE;
	}

	public void openLayer(boolean smoothAnim) {
		setVisibility(View.VISIBLE);
		if (smoothAnim) {
			setTranslationX(getWidth());
			animate().translationX(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		}
		// Takes the gesture from children once it moves right past a quarter of the width, for
		// example 100 px on a 400 px panel.
		return event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > getWidth() / 4f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 4f) {
			setVisibility(View.INVISIBLE);
		}
		return true;
	}
}

/*
 * Clips the network image to the largest circle that fits centred in the view. The path is reused
 * and rebuilt on each draw, so size changes are picked up.
 */
package com.qz.ycj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A NetworkImageView drawn clipped to a circle (avatars).
 */
public class CircleNetImageView extends NetworkImageView {
	private final Path circle = new Path();

	public CircleNetImageView(Context context) {
		this(context, null);
	}

	public CircleNetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		// For a 100x80 view, the circle is centred at (50, 40) with radius 40.
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// save and restore keep the clip from affecting anything drawn after this view.
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
	}
}

/*
 * Returns a new builder on each call and keeps no state between calls.
 */
package com.qz.ycj.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styles the part of a text between '{' and '}' with a color and an optional size; the braces are removed.
 */
public class SpanUtil {
	public static SpannableStringBuilder buildColoredText(Context context, String raw, int color, int textSize) {
		int left = raw.indexOf("{");
		// The minus one makes up for the '{' removed before the '}': for "a{bc}d", left is 1 and
		// right is 4 - 1 = 3, so the span covers "bc" in "abcd".
		int right = raw.indexOf("}") - 1;
		// Every brace is stripped, but only the first '{' and first '}' set the range.
		String tx = raw.replace("{", "").replace("}", "");
		SpannableStringBuilder leftLabelSpan = new SpannableStringBuilder(tx);

		if (textSize > 0) {
			// The second argument makes textSize a dp value; zero or less keeps the view's own
			// size.
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
			leftLabelSpan.setSpan(sizeSpan, left, right, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// color is a color resource id, resolved through the context.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
		leftLabelSpan.setSpan(colorSpan, left, right, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return leftLabelSpan;
	}
}

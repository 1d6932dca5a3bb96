package com.qz.ycj.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styled text for TextViews.
 */
public class TextSpanUtils {

	/**
	 * The whole text in the colour resource, at the size in sp, bold if asked.
	 */
	public static SpannableString styledText(Context context, String text, int colorRes, int sizeSp, boolean bold) {
		SpannableString span = new SpannableString(text);
		// Every span covers the whole text, from 0 to its length.
		span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// true reads sizeSp as dp: it scales with screen density but not with the user's font
		// size.
		span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (bold) {
			span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}
}

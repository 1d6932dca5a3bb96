package com.qz.ycj.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Html anchor tag click listener helper.
 * Replaces the links of HTML text in a TextView with spans that report clicks to a listener.
 */
public class HtmlLinkUtil {
	/**
	 * Create an anchor Html tag pointing to url.
	 *
	 * @param url      The corresponding url.
	 * @param anchorTx The text for your anchor.
	 * @return String representation of said anchor.
	 */
	public static String buildAnchor(String url, String anchorTx) {
		// Neither value is escaped, so a quote in the url or markup in the text changes the tag.
		return "<a href = '" + url + "'>" + anchorTx + "</a>";
	}

	/**
	 * Use this to bind a OnLinkClickListener to the click event of html links contained inside any TextView.
	 * @param textView A TextView controls that contains HTML.
	 * @param rawText HTML Encoded text.
	 * @param listener The listener that handles click event.
	 */
	public void bindHtmlLinks(final TextView textView, String rawText, OnLinkClickListener listener) {
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		// The cast relies on Html.fromHtml returning a Spannable.
		Spannable scheme = (Spannable) Html.fromHtml(rawText);
		URLSpan[] array = scheme.getSpans(0, scheme.length(), URLSpan.class);

		// Every span, styling included, is cleared here, so only link spans remain in the text
		// shown.
		SpannableStringBuilder builder = new SpannableStringBuilder(scheme);
		builder.clearSpans();

		for (URLSpan urlSpan : array) {
			String url = urlSpan.getURL();

			ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(this, url, listener);

			// Positions are read from the original text, whose characters match the builder's one
			// for one.
			int begin = scheme.getSpanStart(urlSpan);
			int end = scheme.getSpanEnd(urlSpan);

			// Substitute the original URLSpan with our ClickableLinkSpan
			builder.setSpan(clickableLinkSpan, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// The movement method set above is what lets the new spans receive taps.
		textView.setText(builder);
	}
}

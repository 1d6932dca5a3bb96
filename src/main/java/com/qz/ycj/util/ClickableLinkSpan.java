/*
 * A span over a link's text that draws it in dark grey with no underline and, when clicked, hands
 * its URL to the listener; with a null listener a click does nothing. HtmlLinkUtil sets one in
 * place of each URLSpan.
 */
package com.qz.ycj.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ClickableLinkSpan extends ClickableSpan {

	private String url;
	private OnLinkClickListener listener;

	final HtmlLinkUtil outer;

	ClickableLinkSpan(HtmlLinkUtil holder, String url, OnLinkClickListener listener) {
		super();

		outer = holder;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#4a4a4a")); // Set the link color
		ds.setUnderlineText(false);               // Hide the underline
	}

	@Override
	public void onClick(View textView) {
		if (this.listener != null) {
			listener.onLinkClick(url);
		}
	}
}

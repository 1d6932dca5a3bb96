// Stand-in for RongCloud IMLib 2.x's RichContentMessage: a card message (title, text, image) with an app-defined extra.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * IMLib's RichContentMessage also holds a link url, set through a four-argument obtain. This stub
 * has no url.
 */
public class RichContentMessage extends MessageContent {

    private final String title;
    private final String content;
    private final String imgUrl;
    private String extra;

    private RichContentMessage(String title, String content, String imgUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        return new RichContentMessage(title, content, imgUrl);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getDigest() {
        return "[" + title + "] " + content;
    }
}

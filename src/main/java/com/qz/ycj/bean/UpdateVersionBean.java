/*
 * The update offer as Gson reads it: dialog title, content, the two button labels and the link,
 * all strings and each null when its key is missing. The cancel label comes from the key
 * CANCLE_BTN.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The newer version the server offers.
 */
public class UpdateVersionBean {
    @SerializedName("TITLE")
    private String title;
    @SerializedName("CONTENT")
    private String content;
    @SerializedName("CONFIRM_BTN")
    private String confirmBtn;
    @SerializedName("CANCLE_BTN")
    private String cancleBtn;
    @SerializedName("LINK")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConfirmBtn() {
        return confirmBtn;
    }

    public String getCancleBtn() {
        return cancleBtn;
    }

    public String getLink() {
        return link;
    }
}

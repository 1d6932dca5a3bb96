/*
 * Maps a JSON item with the keys DETAIL_ID, DETAIL_NAME, DETAIL_PHOTO and DETAIL_PRICE onto fields
 * through Gson; the accessors add no logic.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class CommodBean extends Entity {

    @SerializedName("DETAIL_ID")
    private int detailId;
    @SerializedName("DETAIL_NAME")
    private String detailName;
    @SerializedName("DETAIL_PHOTO")
    private String detailPhoto;
    @SerializedName("DETAIL_PRICE")
    private String detailPrice;

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetailPhoto(String detailPhoto) {
        this.detailPhoto = detailPhoto;
    }

    public void setDetailPrice(String detailPrice) {
        this.detailPrice = detailPrice;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailPhoto() {
        return detailPhoto;
    }

    public String getDetailPrice() {
        return detailPrice;
    }
}

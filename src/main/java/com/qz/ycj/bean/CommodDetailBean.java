/*
 * Holds a detail record from JSON: scalar fields plus PHOTO_ARRAY, which Gson turns into a list of
 * nested PhotoBean objects, each with a URL and an IS_COVER int.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommodDetailBean extends Entity {

    @SerializedName("DETAIL_DESC")
    private String detailDesc;
    @SerializedName("DETAIL_ID")
    private int detailId;
    @SerializedName("DETAIL_NAME")
    private String detailName;
    @SerializedName("DETAIL_PRICE")
    private String detailPrice;
    @SerializedName("PHOTO_ARRAY")
    private List<PhotoBean> photoList;

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetailPrice(String detailPrice) {
        this.detailPrice = detailPrice;
    }

    public void setPhotoList(List<PhotoBean> photoList) {
        this.photoList = photoList;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailPrice() {
        return detailPrice;
    }

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }

    /**
     * This is a static nested type, so Gson can create it without an enclosing CommodDetailBean.
     * Unlike the outer class, it does not extend Entity.
     */
    public static class PhotoBean {

        @SerializedName("PHOTO_URL")
        private String photoUrl;
        /**
         * Stored as the raw int; no value is interpreted here.
         */
        @SerializedName("IS_COVER")
        private int isCover;

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setIsCover(int isCover) {
            this.isCover = isCover;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getIsCover() {
            return isCover;
        }
    }
}

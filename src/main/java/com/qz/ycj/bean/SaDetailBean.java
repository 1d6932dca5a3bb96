/*
 * A consultant's details as Gson reads them; status is the only field with a setter, so it can be
 * changed after parsing while every other field keeps what the server sent.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A consultant's details; status 0 waiting, 1 in use, 2 stopped.
 */
public class SaDetailBean {
    @SerializedName("CERTIFICATES_PHOTO")
    private String certificatesPhoto;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("SHOP_NAME")
    private String shopName;
    /**
     * One of 0, 1 or 2 as the class comment lists; a missing key also gives 0, which reads as
     * waiting.
     */
    @SerializedName("STATUS")
    private int status;
    @SerializedName("REMARK")
    private String remark;

    public String getCertificatesPhoto() {
        return certificatesPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }
}

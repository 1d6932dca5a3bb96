/*
 * A consultant waiting for examination, filled by Gson and Serializable through Entity. Its id key
 * is SERVUSER_ID, unlike SaBean's SERVICEUSER_ID, so either bean parsed from the other's JSON
 * keeps its id at 0.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A consultant waiting for examination.
 */
public class WaitSaBean extends Entity {
    @SerializedName("SERVUSER_ID")
    private int servUserId;
    @SerializedName("HEAD_PHOTO")
    private String headPhoto;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("PHONE")
    private String phone;
    @SerializedName("SHOP_NAME")
    private String shopName;

    public int getServUserId() {
        return servUserId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopName() {
        return shopName;
    }
}

/*
 * One entry of the consultant list, filled by Gson from upper-case keys and read through getters,
 * Serializable through Entity. Its id comes from SERVICEUSER_ID, a different key from the
 * SERVUSER_ID that WaitSaBean reads.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A consultant (service adviser) of the consultant list.
 */
public class SaBean extends Entity {
    @SerializedName("SERVICEUSER_ID")
    private int serviceUserId;
    @SerializedName("HEAD_PHOTO")
    private String headPhoto;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("PHONE")
    private String phone;
    @SerializedName("SHOP_NAME")
    private String shopName;

    public int getServiceUserId() {
        return serviceUserId;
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

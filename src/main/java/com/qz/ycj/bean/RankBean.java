/*
 * One consultant's entry in the rankings, filled by Gson from RANK, HEAD_PHOTO, USER_NAME,
 * SHOP_NAME and AMOUNT, Serializable through Entity and read only; the amount stays the string the
 * server sends.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A consultant's place in the rankings.
 */
public class RankBean extends Entity {
    @SerializedName("RANK")
    private int rank;
    @SerializedName("HEAD_PHOTO")
    private String headPhoto;
    @SerializedName("USER_NAME")
    private String userName;
    @SerializedName("SHOP_NAME")
    private String shopName;
    @SerializedName("AMOUNT")
    private String aMount;

    public int getRank() {
        return rank;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAMount() {
        return aMount;
    }
}

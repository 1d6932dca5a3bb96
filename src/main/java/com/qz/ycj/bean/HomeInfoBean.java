/*
 * Carries a home-screen summary parsed from JSON. Grab, waiting and reminder counts are ints;
 * order count, price total, discount and settlement are Strings. Gson fills the camelCase fields
 * through their @SerializedName keys, and the accessors only expose them.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class HomeInfoBean extends Entity {
    @SerializedName("GRAB_ORDER_COUNT")
    private int grabOrderCount;
    @SerializedName("WAIT_ORDER_COUNT")
    private int waitOrderCount;
    /**
     * Here ORDER_COUNT lands in a String, whereas HomeDetailBean maps the same key to an int.
     * Values from the two beans need converting before they can be compared or combined.
     */
    @SerializedName("ORDER_COUNT")
    private String orderCount;
    @SerializedName("PRICE_COUNT")
    private String priceCount;
    @SerializedName("PRICE_DISCOUNT")
    private String priceDiscount;
    /**
     * The field and accessor spelling priceSettleMent is kept as is; only the key string decides
     * what Gson reads.
     */
    @SerializedName("PRICE_SETTLEMENT")
    private String priceSettleMent;
    @SerializedName("REMINDERORDER_COUNT")
    private int remindOrderNum;//督促订单数


    public int getRemindOrderNum() {
        return remindOrderNum;
    }

    public void setRemindOrderNum(int remindOrderNum) {
        this.remindOrderNum = remindOrderNum;
    }

    public int getGrabOrderCount() {
        return grabOrderCount;
    }

    public void setGrabOrderCount(int grabOrderCount) {
        this.grabOrderCount = grabOrderCount;
    }

    public int getWaitOrderCount() {
        return waitOrderCount;
    }

    public void setWaitOrderCount(int waitOrderCount) {
        this.waitOrderCount = waitOrderCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(String priceCount) {
        this.priceCount = priceCount;
    }

    public String getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(String priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public String getPriceSettleMent() {
        return priceSettleMent;
    }

    public void setPriceSettleMent(String priceSettleMent) {
        this.priceSettleMent = priceSettleMent;
    }
}

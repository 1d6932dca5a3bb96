/*
 * Holds one JSON payload of home-screen figures, images and a header message. Gson maps each JSON
 * key, named in @SerializedName, onto an uppercase field that mirrors it. Counters such as total,
 * grab, today and monthly orders are ints. Averages and price totals are Strings, so the server's
 * text passes through unparsed. The camelCase getters and setters only read and write these
 * fields; nothing is derived or validated.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class HomeDetailBean extends Entity {
    /**
     * The annotation, not the field name, fixes the JSON key. The field can be renamed, but the
     * key string must match the server key exactly.
     */
    @SerializedName("AVG_COUNT")
    private String AVG_COUNT;

    @SerializedName("GRAB_ORDER_COUNT")
    private int GRAB_ORDER_COUNT;

    @SerializedName("ORDER_COUNT")
    private int ORDER_COUNT;

    @SerializedName("PRICE_COUNT")
    private String PRICE_COUNT;

    @SerializedName("TODAY_ORDER")
    private int TODAY_ORDER;

    @SerializedName("BANNER_IMG")
    private String BANNER_IMG;

    @SerializedName("TOP_IMG")
    private String TOP_IMG;

    @SerializedName("TOP_MESSAGE")
    private String TOP_MESSAGE;

    @SerializedName("TOP_MESSAGE_RGB")
    private String TOP_MESSAGE_RGB;//消息头部颜色

    @SerializedName("ORDER_COUNT_MONTH")
    private int ORDER_COUNT_MONTH;//月订单数

    /**
     * The monthly price total stays a String, like PRICE_COUNT, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("PRICE_COUNT_MONTH")
    private String PRICE_COUNT_MONTH;

    /**
     * The accessors use camelCase while the fields stay uppercase. Gson sets the fields directly
     * by reflection, so these methods serve app code only.
     */
    public String getTopMessageRgb() {
        return TOP_MESSAGE_RGB;
    }

    public void setTopMessageRgb(String topMessageRgb) {
        this.TOP_MESSAGE_RGB = topMessageRgb;
    }

    public int getOrderCountMonth() {
        return ORDER_COUNT_MONTH;
    }

    public String getPriceCountMonth() {
        return PRICE_COUNT_MONTH;
    }

    public void setOrderCountMonth(int orderCountMonth) {
        this.ORDER_COUNT_MONTH = orderCountMonth;
    }

    public void setPriceCountMonth(String priceCountMonth) {
        this.PRICE_COUNT_MONTH = priceCountMonth;
    }

    public void setGrabOrderCount(int grabOrderCount) {
        GRAB_ORDER_COUNT = grabOrderCount;
    }

    public void setOrderCount(int orderCount) {
        ORDER_COUNT = orderCount;
    }

    public void setAvgCount(String avgCount) {
        AVG_COUNT = avgCount;
    }

    public void setPriceCount(String priceCount) {
        PRICE_COUNT = priceCount;
    }

    public void setTodayOrder(int todayOrder) {
        TODAY_ORDER = todayOrder;
    }

    public void setBannerImg(String bannerImg) {
        BANNER_IMG = bannerImg;
    }

    public void setTopImg(String topImg) {
        TOP_IMG = topImg;
    }

    public void setTopMessage(String topMessage) {
        TOP_MESSAGE = topMessage;
    }

    public int getGrabOrderCount() {
        return GRAB_ORDER_COUNT;
    }

    public int getOrderCount() {
        return ORDER_COUNT;
    }

    public String getAvgCount() {
        return AVG_COUNT;
    }

    public String getPriceCount() {
        return PRICE_COUNT;
    }


    public int getTodayOrder() {
        return TODAY_ORDER;
    }

    public String getBannerImg() {
        return BANNER_IMG;
    }

    public String getTopImg() {
        return TOP_IMG;
    }

    public String getTopMessage() {
        return TOP_MESSAGE;
    }
}

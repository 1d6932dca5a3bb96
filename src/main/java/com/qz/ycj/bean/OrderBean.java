/*
 * One order of the order lists, filled by Gson from upper-case JSON keys, with num as the only
 * field that can change after parsing. It extends Entity, so it is Serializable.
 * ReminderTabOneFragment reads firstClass to pick a row layout, orderGoodsList for the goods it
 * shows, status for the status text and num for the "+n" badge.
 */
package com.qz.ycj.bean;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * An order of the order lists.
 */
public class OrderBean extends Entity {
    @SerializedName("ORDER_ID")
    private int orderId;
    @SerializedName("ORDER_NO")
    private String orderNo;
    @SerializedName("STATUS")
    private int status;
    @SerializedName("PAY_STATUS")
    private int payStatus;
    /**
     * Compared as a string with "10001" and "10003" by the order list to choose the single-row
     * layout, so a number sent in another form won't match.
     */
    @SerializedName("FIRST_CLASS")
    private String firstClass;
    @SerializedName("PACKAGE_ID")
    private String packAgeId;
    @SerializedName("TOTALFEE")
    private String totalFee;
    @SerializedName("COMP_ID")
    private String compId;
    @SerializedName("TITLE")
    private String title;
    @SerializedName("CREATE_TIME")
    private long createTime;
    @SerializedName("CAR_NUMBER")
    private String carNumber;
    @SerializedName("NUM")
    private int num;
    /**
     * Null when ORDER_GOODS is missing from the JSON; the reminder list checks for null and empty
     * before reading any element.
     */
    @SerializedName("ORDER_GOODS")
    private List<OrderGoods> orderGoodsList;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getFirstClass() {
        return firstClass;
    }

    public String getPackAgeId() {
        return packAgeId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getCompId() {
        return compId;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<OrderGoods> getOrderGoodsList() {
        return orderGoodsList;
    }
}

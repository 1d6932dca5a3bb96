/*
 * Details of one order as Gson builds them from upper-case JSON keys, read only through getters.
 * Money values stay strings as the server sends them, times are longs, and the nested DetailBean
 * rows come from DETAIL_LIST. Unlike OrderBean it does not extend Entity, so it is not
 * Serializable.
 */
package com.qz.ycj.bean;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * An order's details.
 */
public class OrderDetailBean {
    /**
     * Two separate status codes from ORDER_STATUS and ACCEPT_STATUS; a missing key leaves an int
     * at 0, so 0 can't tell an absent status from one the server sent as 0.
     */
    @SerializedName("ORDER_STATUS")
    private int orderStatus;
    @SerializedName("ACCEPT_STATUS")
    private int acceptStatus;
    @SerializedName("ORDER_NO")
    private String orderNo;
    @SerializedName("SHOP_NAME")
    private String shopName;
    @SerializedName("MOBILE_PHONE")
    private String mobilePhone;
    /**
     * CREATE_TIME, HOLD_TIME and ARRIVE_TIME arrive as JSON numbers and stay 0 when missing, while
     * PRE_DATE below is kept as the string the server sends.
     */
    @SerializedName("CREATE_TIME")
    private long createTime;
    @SerializedName("SA_NAME")
    private String saName;
    @SerializedName("HOLD_TIME")
    private long holdTime;
    @SerializedName("ARRIVE_TIME")
    private long arriveTime;
    @SerializedName("PRE_DATE")
    private String preDate;
    @SerializedName("CAR_NUMBER")
    private String carNumber;
    @SerializedName("CAR_BRAND_NAME")
    private String carBrandName;
    @SerializedName("MILEAGE")
    private String mileage;
    @SerializedName("CAR_USER_NAME")
    private String carUserName;
    @SerializedName("CAR_USER_SEX")
    private int carUserSex;
    /**
     * The price, subsidy and amount fields are strings so the server's own formatting is shown as
     * sent; any arithmetic on them needs parsing and a null check, since each key may be absent.
     */
    @SerializedName("ORDER_PRICE")
    private String orderPrice;
    @SerializedName("ACTUAL_PRICE")
    private String actualPrice;
    @SerializedName("STANDARD_PRICE")
    private String standardPrice;
    @SerializedName("CASH_AMOUNT")
    private String cashAmount;
    @SerializedName("BUSINESS_SUBSIDY")
    private String businessSubsidy;
    @SerializedName("TONGBI_SUBSIDY")
    private String tongbiSubsidy;
    @SerializedName("USER_AMOUNT")
    private String userAmount;
    /**
     * Payment way and count are plain int codes from the server; without their key each stays 0.
     */
    @SerializedName("PAYWAY")
    private int payway;
    @SerializedName("NUM")
    private int num;
    /**
     * Contact, phone, code and address, like the EXP_ fields after them, are separate string keys
     * and each is null when the JSON omits it.
     */
    @SerializedName("CONTACT")
    private String contact;
    @SerializedName("PHONE")
    private String phone;
    @SerializedName("CODE")
    private String code;
    @SerializedName("ADDRESS")
    private String address;
    @SerializedName("EXP_COMP_NAME")
    private String expCompName;
    @SerializedName("EXP_NO")
    private String expNo;
    @SerializedName("EXP_STATUS")
    private String expStatus;
    @SerializedName("EXP_URL")
    private String expUrl;
    /**
     * Null when DETAIL_LIST is missing; otherwise Gson builds one DetailBean per array element.
     */
    @SerializedName("DETAIL_LIST")
    private List<DetailBean> detailList;

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getAcceptStatus() {
        return acceptStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getSaName() {
        return saName;
    }

    public long getHoldTime() {
        return holdTime;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public String getPreDate() {
        return preDate;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getMileage() {
        return mileage;
    }

    public String getCarUserName() {
        return carUserName;
    }

    public int getCarUserSex() {
        return carUserSex;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public String getBusinessSubsidy() {
        return businessSubsidy;
    }

    public String getTongbiSubsidy() {
        return tongbiSubsidy;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public int getPayway() {
        return payway;
    }

    public int getNum() {
        return num;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getExpCompName() {
        return expCompName;
    }

    public String getExpNo() {
        return expNo;
    }

    public String getExpStatus() {
        return expStatus;
    }

    public String getExpUrl() {
        return expUrl;
    }

    public List<DetailBean> getDetailList() {
        return detailList;
    }

    /**
     * One line of the order's detail list; being static lets Gson create it without an outer
     * OrderDetailBean, and its amount stays a string like the prices above.
     */
    public static class DetailBean {
        @SerializedName("DETAIL_NAME")
        private String detailName;
        @SerializedName("QUANTITY")
        private int quantity;
        @SerializedName("AMOUNT")
        private String aMount;

        public String getDetailName() {
            return detailName;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getaMount() {
            return aMount;
        }
    }
}

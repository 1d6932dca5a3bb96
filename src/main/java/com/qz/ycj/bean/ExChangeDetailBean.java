/*
 * Holds one record read from JSON by Gson. Its fifteen fields cover mailing data (MAILNO,
 * EXPRESSCOMP, ADDRESS, ZIPCODE, CONTACT, MOBILE), amounts (PRICE, TOTALFEE), QUANTITY, STATUS and
 * two long time values. Every getter and setter is a plain field access with no derived values, so
 * any formatting or totals are left to callers.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class ExChangeDetailBean extends Entity {

    @SerializedName("MAILNO")
    private String mailNo;
    @SerializedName("PRICE")
    private String price;
    @SerializedName("MAILDATE")
    private long mailDate;
    @SerializedName("CREATE_TIME")
    private long createTime;
    @SerializedName("ADDRESS")
    private String address;
    @SerializedName("STATUS")
    private int status;
    @SerializedName("SERV_NAME")
    private String servName;
    @SerializedName("CONTACT")
    private String contact;
    @SerializedName("TOTALFEE")
    private String totalFee;
    @SerializedName("DETAIL_PHOTO")
    private String detailPhoto;
    @SerializedName("ZIPCODE")
    private String zipCode;
    @SerializedName("ORDER_ID")
    private int orderId;
    @SerializedName("MOBILE")
    private String mobile;
    @SerializedName("QUANTITY")
    private String quantity;
    @SerializedName("EXPRESSCOMP")
    private String exPressComp;

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMailDate(long mailDate) {
        this.mailDate = mailDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setDetailPhoto(String detailPhoto) {
        this.detailPhoto = detailPhoto;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setExPressComp(String exPressComp) {
        this.exPressComp = exPressComp;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getPrice() {
        return price;
    }

    public long getMailDate() {
        return mailDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }

    public String getServName() {
        return servName;
    }

    public int getStatus() {
        return status;
    }

    public String getContact() {
        return contact;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getDetailPhoto() {
        return detailPhoto;
    }

    public String getZipCode() {
        return zipCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getExPressComp() {
        return exPressComp;
    }
}

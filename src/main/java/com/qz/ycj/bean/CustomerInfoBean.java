/*
 * Binds a JSON customer record with CUSTOMERINFO_ID, CARUSER_ID, NICK_NAME, PHONE and SEX to
 * fields through Gson; the accessors store and return values unchanged.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerInfoBean extends Entity {

    @SerializedName("CUSTOMERINFO_ID")
    private int customerInfoId;
    @SerializedName("CARUSER_ID")
    private int carUserId;
    @SerializedName("NICK_NAME")
    private String nickName;
    @SerializedName("PHONE")
    private String phone;
    @SerializedName("SEX")
    private int sex;

    public void setCustomerInfoId(int customerInfoId) {
        this.customerInfoId = customerInfoId;
    }

    public void setCarUserId(int carUserId) {
        this.carUserId = carUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCustomerInfoId() {
        return customerInfoId;
    }

    public int getCarUserId() {
        return carUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }
}

/*
 * Maps one JSON entry of integral records: an id, a creation timestamp, the integral amount as a
 * String, a description and a related SERVUSERORDER_ID. Gson fills the fields by their annotated
 * keys, and the accessors pass values through unchanged.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralListBean  extends Entity{
    @SerializedName("ID")
    private int id;
    /**
     * CREATE_DATE is read as a long number; formatting it for display is left to callers.
     */
    @SerializedName("CREATE_DATE")
    private long caeateDate;
    @SerializedName("INTEGRAL")
    private String integral;
    @SerializedName("DESCRIPTION")
    private String descripTion;
    @SerializedName("SERVUSERORDER_ID")
    private int servUserOrderId;


    public void setId(int id) {
        this.id = id;
    }

    public void setCaeateDate(long caeateDate) {
        this.caeateDate = caeateDate;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setDescripTion(String descripTion) {
        this.descripTion = descripTion;
    }

    public int getId() {
        return id;
    }

    public long getCaeateDate() {
        return caeateDate;
    }

    public String getIntegral() {
        return integral;
    }

    public String getDescripTion() {
        return descripTion;
    }

    public int getServUserOrderId() {
        return servUserOrderId;
    }

    public void setServUserOrderId(int servUserOrderId) {
        this.servUserOrderId = servUserOrderId;
    }
}

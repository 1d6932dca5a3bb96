/*
 * Holds one service entry that Gson reads from JSON. Each field is bound to an upper-case key
 * through @SerializedName, and the getters and setters only read and write those fields, with no
 * checks or conversion.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class BlankBean extends Entity {

    @SerializedName("SERV_ID")
    private int servId;
    @SerializedName("SERV_SUBJECT")
    private String servSubject;
    @SerializedName("PRICE")
    private String price;
    @SerializedName("COVER_IMG")
    private String coverImg;
    @SerializedName("SUPP_CASH_VOL")
    private int suppCashVol;
    @SerializedName("SERV_SECON_CLASS")
    private int servSeconClass;
    @SerializedName("SERV_FIRST_CLASS")
    private int servFirstClass;

    public void setServId(int servId) {
        this.servId = servId;
    }

    public void setServSubject(String servSubject) {
        this.servSubject = servSubject;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setServFirstClass(int servFirstClass) {
        this.servFirstClass = servFirstClass;
    }

    public void setServSeconClass(int servSeconClass) {
        this.servSeconClass = servSeconClass;
    }

    public void setSuppCashVol(int suppCashVol) {
        this.suppCashVol = suppCashVol;
    }

    public int getServId() {
        return servId;
    }

    public String getServSubject() {
        return servSubject;
    }

    public String getPrice() {
        return price;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getServFirstClass() {
        return servFirstClass;
    }

    public int getServSeconClass() {
        return servSeconClass;
    }

    public int getSuppCashVol() {
        return suppCashVol;
    }
}

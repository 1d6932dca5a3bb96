/*
 * Describes one goods or service line of an order as parsed from JSON. It holds identifiers,
 * package name, subject, two class codes, quantity, description, cover image and price. Unlike
 * several sibling beans, it neither extends Entity nor implements Parcelable, so it cannot be
 * written to a Parcel as is. The accessors hold no logic.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class OrderGoods {
    /**
     * SERV_ID is kept as a String while SERV_DETAIL_ID is an int, so the two identifiers are
     * stored and compared differently.
     */
    @SerializedName("SERV_ID")
    private String servId;
    @SerializedName("PACKAGE_NAME")
    private String packageName;
    @SerializedName("SUBJECT")
    private String subject;
    @SerializedName("FIRST_CLASS")
    private int firstClass;
    /**
     * The JSON key is spelled SECON_CLASS and the field mirrors it. Renaming the field is
     * harmless, but changing the key string would stop Gson from filling it.
     */
    @SerializedName("SECON_CLASS")
    private int seconClass;
    @SerializedName("QUANTITY")
    private int quantity;
    @SerializedName("SERV_DETAIL_ID")
    private int servDetailId;
    @SerializedName("DESCRIBE")
    private String descRibe;
    @SerializedName("COVER_IMG")
    private String coverImg;
    /**
     * Price is a String, so no rounding or parsing happens here; convert it before multiplying by
     * quantity.
     */
    @SerializedName("PRICE")
    private String price;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getServId() {
        return servId;
    }

    public void setServId(String servId) {
        this.servId = servId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getFirstClass() {
        return firstClass;
    }

    public void setFirstClass(int firstClass) {
        this.firstClass = firstClass;
    }

    public int getSeconClass() {
        return seconClass;
    }

    public void setSeconClass(int seconClass) {
        this.seconClass = seconClass;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getServDetailId() {
        return servDetailId;
    }

    public void setServDetailId(int servDetailId) {
        this.servDetailId = servDetailId;
    }

    public String getDescRibe() {
        return descRibe;
    }

    public void setDescRibe(String descRibe) {
        this.descRibe = descRibe;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

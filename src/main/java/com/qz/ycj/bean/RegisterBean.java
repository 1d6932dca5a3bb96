/*
 * Collects the fields sent when registering an account: phone, password, province, city, a login
 * system tag, and the car plate with brand, series and model identifiers. Gson maps each uppercase
 * field through its annotated key. The class is Parcelable, so a partly filled form can travel
 * between Android components. Setters and getters only store and return values, and the Parcel
 * code copies all ten strings in one fixed order.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterBean extends Entity implements Parcelable {


    /**
     * This no-argument constructor lets Gson and callers start from the field defaults, including
     * LOGIN_SYSTEM set to android.
     */
    public RegisterBean() {
    }

    @SerializedName("PHONE")
    private String PHONE;
    @SerializedName("PASSWORD")
    private String PASSWORD;
    @SerializedName("PROVINCE")
    private String PROVINCE;
    @SerializedName("CITY")
    private String CITY;
    /**
     * Set to android at construction. A JSON payload or the setter can overwrite it, and the
     * Parcel constructor replaces it with whatever was written, null included.
     */
    @SerializedName("LOGIN_SYSTEM")
    private String LOGIN_SYSTEM = "android";
    @SerializedName("CARNUMBER")
    private String CARNUMBER;//车牌
    @SerializedName("CAR_BRAND_ID")
    private String CAR_BRAND_ID;//车品牌ID
    @SerializedName("CAR_SET_ID")
    private String CAR_SET_ID;//车系ID
    @SerializedName("CAR_MODEL_ID")
    private String CAR_MODEL_ID;//车型ID
    @SerializedName("CAR_BRAND_NAME")
    private String CAR_BRAND_NAME;//车型描述


    public String getPHONE() {
        return PHONE;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public String getLOGIN_SYSTEM() {
        return LOGIN_SYSTEM;
    }

    public String getCARNUMBER() {
        return CARNUMBER;
    }

    public String getCAR_BRAND_ID() {
        return CAR_BRAND_ID;
    }

    public String getCAR_SET_ID() {
        return CAR_SET_ID;
    }

    public String getCAR_MODEL_ID() {
        return CAR_MODEL_ID;
    }

    public String getCAR_BRAND_NAME() {
        return CAR_BRAND_NAME;
    }

    /**
     * Static accessor that returns the same CREATOR instance declared below.
     */
    public static Creator<RegisterBean> getCreator() {
        return CREATOR;
    }



    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setLOGIN_SYSTEM(String LOGIN_SYSTEM) {
        this.LOGIN_SYSTEM = LOGIN_SYSTEM;
    }

    public void setCARNUMBER(String CARNUMBER) {
        this.CARNUMBER = CARNUMBER;
    }

    public void setCAR_BRAND_ID(String CAR_BRAND_ID) {
        this.CAR_BRAND_ID = CAR_BRAND_ID;
    }

    public void setCAR_SET_ID(String CAR_SET_ID) {
        this.CAR_SET_ID = CAR_SET_ID;
    }

    public void setCAR_MODEL_ID(String CAR_MODEL_ID) {
        this.CAR_MODEL_ID = CAR_MODEL_ID;
    }

    public void setCAR_BRAND_NAME(String CAR_BRAND_NAME) {
        this.CAR_BRAND_NAME = CAR_BRAND_NAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor. A new field must be
        // inserted at the same position in both, or every later value shifts by one slot.
        dest.writeString(this.PHONE);
        dest.writeString(this.PASSWORD);
        dest.writeString(this.PROVINCE);
        dest.writeString(this.CITY);
        dest.writeString(this.LOGIN_SYSTEM);
        dest.writeString(this.CARNUMBER);
        dest.writeString(this.CAR_BRAND_ID);
        dest.writeString(this.CAR_SET_ID);
        dest.writeString(this.CAR_MODEL_ID);
        dest.writeString(this.CAR_BRAND_NAME);
    }

    /**
     * Package-private, so only CREATOR and code in this package rebuild instances from a Parcel.
     */
    RegisterBean(Parcel in) {
        this.PHONE = in.readString();
        this.PASSWORD = in.readString();
        this.PROVINCE = in.readString();
        this.CITY = in.readString();
        this.LOGIN_SYSTEM = in.readString();
        this.CARNUMBER = in.readString();
        this.CAR_BRAND_ID = in.readString();
        this.CAR_SET_ID = in.readString();
        this.CAR_MODEL_ID = in.readString();
        this.CAR_BRAND_NAME = in.readString();
    }

    /**
     * Android uses this to unparcel RegisterBean; createFromParcel delegates to the Parcel
     * constructor above.
     */
    public static final Creator<RegisterBean> CREATOR = new Creator<RegisterBean>() {
        @Override
        public RegisterBean createFromParcel(Parcel source) {
            return new RegisterBean(source);
        }

        @Override
        public RegisterBean[] newArray(int size) {
            return new RegisterBean[size];
        }
    };
}

/*
 * Carries a record of four strings (CNNAME, ID, INITIAL, LOGO) that Gson fills from JSON and that
 * Android can pass between components as a Parcelable. writeToParcel emits the four strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarBrandBean extends Entity implements Parcelable {

    @SerializedName("CNNAME")
    private String CNNAME;
    @SerializedName("ID")
    private String ID;
    @SerializedName("INITIAL")
    private String INITIAL;
    @SerializedName("LOGO")
    private String LOGO;

    public String getCNNAME() {
        return CNNAME;
    }

    public String getID() {
        return ID;
    }

    public String getINITIAL() {
        return INITIAL;
    }

    public String getLOGO() {
        return LOGO;
    }

    public void setCNNAME(String CNNAME) {
        this.CNNAME = CNNAME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setINITIAL(String INITIAL) {
        this.INITIAL = INITIAL;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field on one side without the other shifts every later value.
     */
    CarBrandBean(Parcel in) {
        CNNAME = in.readString();
        ID = in.readString();
        INITIAL = in.readString();
        LOGO = in.readString();
    }

    public static final Creator<CarBrandBean> CREATOR = new Creator<CarBrandBean>() {
        @Override
        public CarBrandBean createFromParcel(Parcel in) {
            return new CarBrandBean(in);
        }

        @Override
        public CarBrandBean[] newArray(int size) {
            return new CarBrandBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CNNAME);
        dest.writeString(ID);
        dest.writeString(INITIAL);
        dest.writeString(LOGO);
    }

    /**
     * Leaves all fields null until Gson or the setters fill them.
     */
    public CarBrandBean() {
    }
}

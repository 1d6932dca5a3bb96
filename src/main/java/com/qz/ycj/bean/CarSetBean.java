/*
 * Has the same three-string shape as the other car beans: Gson fills CNNAME, ID and INITIAL from
 * JSON, and the Parcelable methods copy them into and out of a Parcel through CREATOR.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarSetBean extends Entity implements Parcelable {

    @SerializedName("CNNAME")
    private String CNNAME;
    @SerializedName("ID")
    private String ID;
    @SerializedName("INITIAL")
    private String INITIAL;

    public String getCNNAME() {
        return CNNAME;
    }

    public String getID() {
        return ID;
    }

    public String getINITIAL() {
        return INITIAL;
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

    /**
     * This constructor is package-private, so code outside the package rebuilds instances only
     * through CREATOR. Its read order matches writeToParcel.
     */
    CarSetBean(Parcel in) {
        CNNAME = in.readString();
        ID = in.readString();
        INITIAL = in.readString();
    }

    public static final Creator<CarSetBean> CREATOR = new Creator<CarSetBean>() {
        @Override
        public CarSetBean createFromParcel(Parcel in) {
            return new CarSetBean(in);
        }

        @Override
        public CarSetBean[] newArray(int size) {
            return new CarSetBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the constructor at the same position.
        dest.writeString(CNNAME);
        dest.writeString(ID);
        dest.writeString(INITIAL);
    }

    public CarSetBean() {
    }
}

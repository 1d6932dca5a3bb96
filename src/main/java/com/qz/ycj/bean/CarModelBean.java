/*
 * Holds three strings that Gson binds to the keys CNNAME, ID and INITIAL. It is Parcelable, so an
 * instance can be passed through an Android Parcel and rebuilt by CREATOR.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarModelBean extends Entity implements Parcelable {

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
     * Reads CNNAME, ID and INITIAL in the order writeToParcel writes them; a null string written
     * on one side comes back as null.
     */
    CarModelBean(Parcel in) {
        CNNAME = in.readString();
        ID = in.readString();
        INITIAL = in.readString();
    }

    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel in) {
            return new CarModelBean(in);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            // Returns an array of nulls, sized for Parcel to fill.
            return new CarModelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(CNNAME);
        dest.writeString(ID);
        dest.writeString(INITIAL);
    }

    public CarModelBean() {
    }
}

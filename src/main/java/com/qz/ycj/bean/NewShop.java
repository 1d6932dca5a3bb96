/*
 * Pairs a COMPID and SHOPNAME read from JSON and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the two strings in the same
 * order, compId then shopName. Otherwise the values swap on the receiving side.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewShop implements Parcelable {
    @SerializedName("COMPID")
    private String compId;
    @SerializedName("SHOPNAME")
    private String shopName;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.compId);
        dest.writeString(this.shopName);
    }

    public NewShop() {
    }

    protected NewShop(Parcel in) {
        this.compId = in.readString();
        this.shopName = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<NewShop> CREATOR = new Parcelable.Creator<NewShop>() {
        @Override
        public NewShop createFromParcel(Parcel source) {
            return new NewShop(source);
        }

        @Override
        public NewShop[] newArray(int size) {
            return new NewShop[size];
        }
    };
}

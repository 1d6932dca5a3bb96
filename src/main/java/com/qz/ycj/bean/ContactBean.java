/*
 * Describes one contact entry that Gson fills from JSON keys such as USERNAME, TOKEN and
 * TO_USERID, and that can be sent through an Android Parcel. writeToParcel writes the seven fields
 * in declaration order, six as strings and onlineStatus as an int. The protected Parcel
 * constructor, called from CREATOR, reads them back in the same order and with the same types.
 * Unlike the top-level beans around it, this class does not extend Entity.
 */
package com.qz.ycj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactBean implements Parcelable {

    @SerializedName("COMP_ID")
    private String compId;
    @SerializedName("USERNAME")
    private String name;
    @SerializedName("PHOTOPATH")
    private String photoPath;
    @SerializedName("TOKEN")
    private String ryToken;
    /**
     * Stored as a raw int; nothing in this class maps its values to states.
     */
    @SerializedName("ONLINE_STATUS")
    private int onlineStatus;
    @SerializedName("SCORE")
    private String score;
    /**
     * The Java name ryUserId differs from its JSON key TO_USERID; the annotation, not the field
     * name, decides the mapping.
     */
    @SerializedName("TO_USERID")
    private String ryUserId;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRyUserId() {
        return ryUserId;
    }

    public void setRyUserId(String ryUserId) {
        this.ryUserId = ryUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.compId);
        dest.writeString(this.name);
        dest.writeString(this.photoPath);
        dest.writeString(this.ryToken);
        // This is written with writeInt between two strings, so the reader must call readInt at
        // exactly this position or every later field shifts.
        dest.writeInt(this.onlineStatus);
        dest.writeString(this.score);
        dest.writeString(this.ryUserId);
    }

    public ContactBean() {
    }

    /**
     * Protected, so a subclass can chain to it as well as CREATOR.
     */
    protected ContactBean(Parcel in) {
        this.compId = in.readString();
        this.name = in.readString();
        this.photoPath = in.readString();
        this.ryToken = in.readString();
        this.onlineStatus = in.readInt();
        this.score = in.readString();
        this.ryUserId = in.readString();
    }

    public static final Parcelable.Creator<ContactBean> CREATOR = new Parcelable.Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
}

/*
 * A logistics company as Gson reads it from the upper-case keys EXPID and EXPNAME, read only
 * through getters.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A logistics company.
 */
public class ExpBean {
    @SerializedName("EXPID")
    private int expId;
    @SerializedName("EXPNAME")
    private String expName;

    public int getExpId() {
        return expId;
    }

    public String getExpName() {
        return expName;
    }
}

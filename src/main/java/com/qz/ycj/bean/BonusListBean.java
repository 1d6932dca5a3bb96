/*
 * Maps one JSON record with the keys ID, REWARD_PRICE, CREATE_TIME and REMARK onto fields through
 * Gson, and exposes them through plain accessors.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

public class BonusListBean extends Entity {

    @SerializedName("ID")
    private int id;
    @SerializedName("REWARD_PRICE")
    private String rewardPrice;
    @SerializedName("CREATE_TIME")
    private long createTime;
    @SerializedName("REMARK")
    private String reMark;

    public void setId(int id) {
        this.id = id;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public int getId() {
        return id;
    }

    public String getReMark() {
        return reMark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }
}

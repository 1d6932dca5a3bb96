/*
 * Groups a list of ContactBean entries under a COMP_ID and a SHOP_NAME. Gson reads these from a
 * JSON object whose USERS array becomes the list.
 */
package com.qz.ycj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactGroupBean extends Entity {

    @SerializedName("COMP_ID")
    private String compID;
    @SerializedName("SHOP_NAME")
    private String shopName;
    @SerializedName("USERS")
    private List<ContactBean> contactBeanList;

    public ContactGroupBean() {
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getUsers.
     */
    public ContactGroupBean(String compID, String shopName, List<ContactBean> contactBeanList) {
        this.compID = compID;
        this.shopName = shopName;
        this.contactBeanList = contactBeanList;
    }

    public String getCompID() {
        return compID;
    }

    public void setCompID(String compID) {
        this.compID = compID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Named for the USERS key rather than the field. Returns the stored list itself, which is null
     * when USERS was absent.
     */
    public List<ContactBean> getUsers() {
        return contactBeanList;
    }

    public void setUsers(List<ContactBean> contactBeanList) {
        this.contactBeanList = contactBeanList;
    }
}

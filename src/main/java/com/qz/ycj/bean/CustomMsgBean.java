package com.qz.ycj.bean;

/**
 * The JSON extra of an IM rich content message: the id of the service it shows.
 */
public class CustomMsgBean {
    /**
     * Stays null when the JSON carries no id; there is no setter.
     */
    private String id;

    public String getId() {
        return id;
    }
}

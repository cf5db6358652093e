/*
 * Three strings with getters and no setters, so their values always come from outside this class.
 */
package com.dalnovel.point.data.account.entity;

/**
 * An image of the coin centre with its title and the page it opens.
 */
public class IntegralTaskImage {
    private String adImgUrl;
    private String displayTitle;
    private String pageUrl;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}

/*
 * Id and display name of one category tab, both set from outside and read through getters.
 */
package com.dalnovel.point.data.home.entity;

/**
 * A category tab of the flash deal page.
 */
public class FlashCategoryNavBean {
    private long categoryId;
    private String categoryName;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

/*
 * Read-only holder of one image string; no setter or constructor here sets it.
 */
package com.dalnovel.point.ui.goods.sku.model;

/**
 * Data of the add-to-cart answer: the picture of the goods just added.
 */
public class AddCartResultBean {

    private String img;

    public String getImg() {
        return img;
    }
}

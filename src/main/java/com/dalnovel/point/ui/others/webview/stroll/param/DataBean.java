/*
 * Holds a goodsId string and an int source, the payload carried inside AddToCartParam. goodsId
 * comes from the JSON key "goodsId" through its annotation, and source stays 0 when no value is
 * set.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

import com.google.gson.annotations.SerializedName;

public class DataBean {


    /**
     * goodsId : 0c2a256da65c40f0847a82ad33691001
     * source : 4
     */

    @SerializedName("goodsId")
    private String goodsId;
    private int source;

    public String getGoodsId() {
        return goodsId;
    }

    public int getSource() {
        return source;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSource(int source) {
        this.source = source;
    }

}

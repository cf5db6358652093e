/*
 * Holds an add-to-cart message: a key string and a DataBean payload, read from the JSON keys "key"
 * and "data" as named by the Gson SerializedName annotations.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

import com.google.gson.annotations.SerializedName;

public class AddToCartParam {


    /**
     * data : {"goodsId":"0c2a256da65c40f0847a82ad33691001","source":4}
     * key : toAddCart
     */

    @SerializedName("data")
    private DataBean data;
    @SerializedName("key")
    private String key;

    public DataBean getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }



}

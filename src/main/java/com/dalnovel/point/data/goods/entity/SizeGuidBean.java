/*
 * Holds a product's size guide in the form Gson decodes it. Each SerializedName annotation ties a
 * field to the JSON key of the same name. sizeInfos is a nested list of strings. Unlike the
 * neighbouring beans, this class is not Parcelable.
 */
package com.dalnovel.point.data.goods.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizeGuidBean {
    @SerializedName("productId")
    private Integer productId;
    @SerializedName("sizeUnit")
    private String sizeUnit;
    @SerializedName("sizeGuideImage")
    private String sizeGuideImage;
    @SerializedName("sizeInfos")
    private List<List<String>> sizeInfos;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public String getSizeGuideImage() {
        return sizeGuideImage;
    }

    public void setSizeGuideImage(String sizeGuideImage) {
        this.sizeGuideImage = sizeGuideImage;
    }

    public List<List<String>> getSizeInfos() {
        return sizeInfos;
    }

    public void setSizeInfos(List<List<String>> sizeInfos) {
        this.sizeInfos = sizeInfos;
    }
}

/*
 * Plain, non-Parcelable holder that pairs styled SKU text with a plain tips string. The SKU text
 * is kept as a SpannableStringBuilder so its spans are preserved.
 */
package com.dalnovel.point.ui.goods.details.model;

import android.text.SpannableStringBuilder;

public class SkuTipsBean {

    private SpannableStringBuilder skuInfo;
    private String tips;

    public SpannableStringBuilder getSkuInfo() {
        return skuInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setSkuInfo(SpannableStringBuilder skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}

/*
 * Carries one colour entry, a nullable integer id plus name, colour image and product image
 * strings, that Gson fills from the JSON keys named in the SerializedName annotations. The same
 * four fields travel between Android components as a Parcelable, using one fixed field order.
 */
package com.dalnovel.point.ui.goods.recommendv3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.google.gson.annotations.SerializedName;

public class ProductColorsBean extends BaseParcelableBean {
    @SerializedName("colorId")
    private Integer colorId;
    @SerializedName("colorName")
    private String colorName;
    @SerializedName("colorImg")
    private String colorImg;
    @SerializedName("productImg")
    private String productImg;

    public Integer getColorId() {
        return colorId;
    }

    public String getColorImg() {
        return colorImg;
    }

    public String getColorName() {
        return colorName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void readFromParcel(Parcel in) {
        // Re-reads the fields in the same order writeToParcel wrote them, so an instance can be
        // refilled in place; reading them in any other order would put a string into the wrong
        // field.
        colorId = (Integer) in.readValue(Integer.class.getClassLoader());
        colorName = in.readString();
        colorImg = in.readString();
        productImg = in.readString();
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public void setColorImg(String colorImg) {
        this.colorImg = colorImg;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null colorId is written and read
        // back as null rather than failing on unboxing.
        dest.writeValue(this.colorId);
        dest.writeString(this.colorName);
        dest.writeString(this.colorImg);
        dest.writeString(this.productImg);
    }

    public ProductColorsBean() {
    }

    /**
     * Kept identical to readFromParcel; a field added to writeToParcel must be read at the same
     * position in both places.
     */
    protected ProductColorsBean(Parcel in) {
        this.colorId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.colorName = in.readString();
        this.colorImg = in.readString();
        this.productImg = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding the bean, and
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ProductColorsBean> CREATOR = new Parcelable.Creator<ProductColorsBean>() {
        @Override
        public ProductColorsBean createFromParcel(Parcel source) {
            return new ProductColorsBean(source);
        }

        @Override
        public ProductColorsBean[] newArray(int size) {
            return new ProductColorsBean[size];
        }
    };
}

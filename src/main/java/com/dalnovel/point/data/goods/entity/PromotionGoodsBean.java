/*
 * Extends BaseGoodsBean with a title, a tips string and a list of GoodsBean entries, and parcels
 * these after the base class's own fields. writeToParcel calls super first and the Parcel
 * constructor calls super(in) first. As a result, the subclass fields are read only after the base
 * fields have been consumed.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PromotionGoodsBean extends BaseGoodsBean {

    private String title;
    private String tips;
    private List<GoodsBean> productLIst;

    public PromotionGoodsBean() {
    }

    protected PromotionGoodsBean(Parcel in) {
        super(in);
        title = in.readString();
        tips = in.readString();
        // Assigns a new ArrayList and fills it in one statement, because readList appends into the
        // list it is given. A list written as null (length -1) therefore arrives as an empty list
        // rather than null.
        in.readList(productLIst = new ArrayList<>(), GoodsBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(tips);
        // writeList stores each element through writeValue together with its class name, which is
        // why readList needs GoodsBean's class loader to rebuild the elements.
        dest.writeList(productLIst);
    }

    public void readFromParcel(Parcel input) {
        title = input.readString();
        tips = input.readString();
        input.readList(productLIst = new ArrayList<>(), GoodsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Readers use this to rebuild a PromotionGoodsBean: it reads the base fields and then title,
     * tips and the list through the protected constructor.
     */
    public static final Parcelable.Creator<PromotionGoodsBean> CREATOR = new Parcelable.Creator<PromotionGoodsBean>() {

        @Override
        public PromotionGoodsBean createFromParcel(Parcel source) {
            return new PromotionGoodsBean(source);
        }

        @Override
        public PromotionGoodsBean[] newArray(int size) {
            return new PromotionGoodsBean[size];
        }
    };

    public List<GoodsBean> getProductLIst() {
        return productLIst;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setProductLIst(List<GoodsBean> productLIst) {
        this.productLIst = productLIst;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Request parameters for adding a collection entry, holding a collection type, a product id and an
 * orderSnList of longs on top of the RequestParams base fields.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.List;

/**
 * 功能描述: 添加收藏参数
 */

public class AddCollectParams extends RequestParams {
    /**
     * Boxed so the type can be left unset as null.
     */
    private Integer collectType;
    private List<Long> orderSnList;
    /**
     * A primitive long, so an unset product id is 0.
     */
    private long productId;

    public AddCollectParams() {
    }

    public Integer getCollectType() {
        return collectType;
    }

    public List<Long> getOrderSnList() {
        return orderSnList;
    }

    public long getProductId() {
        return productId;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public void setOrderSnList(List<Long> orderSnList) {
        this.orderSnList = orderSnList;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // productId is written before collectType, and the Parcel constructor reads them in that
        // order after the base fields. writeValue tags the Integer, so a null collectType comes
        // back as null.
        dest.writeLong(this.productId);
        dest.writeValue(this.collectType);
    }

    protected AddCollectParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.collectType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddCollectParams> CREATOR = new Parcelable.Creator<AddCollectParams>() {
        @Override
        public AddCollectParams createFromParcel(Parcel source) {
            return new AddCollectParams(source);
        }

        @Override
        public AddCollectParams[] newArray(int size) {
            return new AddCollectParams[size];
        }
    };
}

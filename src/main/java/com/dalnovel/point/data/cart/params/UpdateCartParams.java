/*
 * Carries the identifiers and quantity for a cart line update and makes them Parcelable. Values
 * come in through the four-argument constructor or the setters. writeToParcel and the Parcel
 * constructor then move them in the fixed order recId, skuId, num, productId after the
 * RequestParams fields.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * @Description : 请求参数
 */

public class UpdateCartParams extends RequestParams {

    private long recId;
    private long skuId;
    private int num;
    private long productId;

    public int getNum() {
        return num;
    }

    public long getProductId() {
        return productId;
    }

    public long getRecId() {
        return recId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRecId(long recId) {
        this.recId = recId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    /**
     * The argument order is recId, skuId, num, productId; recId, skuId and productId are all
     * longs, so swapping two of them still compiles and shows up only as wrong data.
     */
    public UpdateCartParams(long recId, long skuId, int num, long productId) {
        this.recId = recId;
        this.skuId = skuId;
        this.num = num;
        this.productId = productId;
    }

    public UpdateCartParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.recId);
        dest.writeLong(this.skuId);
        // num is the one int among longs; its writeInt must line up with the readInt in the Parcel
        // constructor, or productId is read from the wrong offset.
        dest.writeInt(this.num);
        dest.writeLong(this.productId);
    }

    protected UpdateCartParams(Parcel in) {
        super(in);
        this.recId = in.readLong();
        this.skuId = in.readLong();
        this.num = in.readInt();
        this.productId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateCartParams> CREATOR = new Parcelable.Creator<UpdateCartParams>() {
        @Override
        public UpdateCartParams createFromParcel(Parcel source) {
            return new UpdateCartParams(source);
        }

        @Override
        public UpdateCartParams[] newArray(int size) {
            return new UpdateCartParams[size];
        }
    };
}

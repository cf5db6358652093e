/*
 * Wraps a flash-sale listing: a time value, the list of FlashSaleGoodsBean products and a status
 * int. Parcelling writes the time, then the product list as a typed list, then the status. The
 * protected constructor reads them back in that order for CREATOR.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class HomeFlashSaleResponse extends BaseParcelableBean {

    private long time;
    private List<FlashSaleGoodsBean> productList;
    private int flashsaleStatus;

    public int getFlashsaleStatus() {
        return flashsaleStatus;
    }

    public List<FlashSaleGoodsBean> getProductList() {
        return productList;
    }

    public long getTime() {
        return time;
    }

    public void setFlashsaleStatus(int flashsaleStatus) {
        this.flashsaleStatus = flashsaleStatus;
    }

    public void setProductList(List<FlashSaleGoodsBean> productList) {
        this.productList = productList;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public HomeFlashSaleResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
        // Each element is flattened by its own FlashSaleGoodsBean.writeToParcel, and the reader
        // rebuilds them with FlashSaleGoodsBean.CREATOR. A change to that class's field order
        // therefore affects this parcel too. A null list comes back as null.
        dest.writeTypedList(this.productList);
        dest.writeInt(this.flashsaleStatus);
    }

    protected HomeFlashSaleResponse(Parcel in) {
        this.time = in.readLong();
        this.productList = in.createTypedArrayList(FlashSaleGoodsBean.CREATOR);
        this.flashsaleStatus = in.readInt();
    }

    public static final Parcelable.Creator<HomeFlashSaleResponse> CREATOR = new Parcelable.Creator<HomeFlashSaleResponse>() {
        @Override
        public HomeFlashSaleResponse createFromParcel(Parcel source) {
            return new HomeFlashSaleResponse(source);
        }

        @Override
        public HomeFlashSaleResponse[] newArray(int size) {
            return new HomeFlashSaleResponse[size];
        }
    };
}

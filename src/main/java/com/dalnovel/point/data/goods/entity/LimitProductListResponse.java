/*
 * Wraps a limit listing as a Parcelable so it can pass between Android components: a status, a
 * name, start and end times, and the LimitProductBean entries. writeToParcel, the Parcel
 * constructor and readFromParcel share one order: limitStatus, limitName, startTime, endTime, then
 * the product list. Each product in that list is flattened and rebuilt through LimitProductBean's
 * own writeToParcel and CREATOR.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class LimitProductListResponse extends BaseParcelableBean {
    private List<LimitProductBean> productList;

    private Integer limitStatus;
    private String limitName;
    private Long startTime;
    private Long endTime;

    public LimitProductListResponse() {
    }

    protected LimitProductListResponse(Parcel in) {
        limitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        limitName = in.readString();
        // readLong yields a primitive, so a time that was written as 0 for null comes back as 0L
        // rather than null.
        startTime = in.readLong();
        endTime = in.readLong();
        productList = in.createTypedArrayList(LimitProductBean.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(limitStatus);
        dest.writeString(limitName);
        // writeLong takes a primitive, so a null startTime or endTime is written as 0.
        dest.writeLong(startTime == null ? 0L : startTime);
        dest.writeLong(endTime == null ? 0L : endTime);
        // writeTypedList calls each element's writeToParcel without recording class names, which
        // is why the reader must name LimitProductBean.CREATOR. A null list is written as length
        // -1 and read back as null.
        dest.writeTypedList(productList);
    }

    public void readFromParcel(Parcel input) {
        limitStatus = (Integer) input.readValue(Integer.class.getClassLoader());
        limitName = input.readString();
        startTime = input.readLong();
        endTime = input.readLong();
        productList = input.createTypedArrayList(LimitProductBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LimitProductListResponse> CREATOR = new Parcelable.Creator<LimitProductListResponse>() {
        @Override
        public LimitProductListResponse createFromParcel(Parcel in) {
            return new LimitProductListResponse(in);
        }

        @Override
        public LimitProductListResponse[] newArray(int size) {
            return new LimitProductListResponse[size];
        }
    };

    /**
     * Unlike getStartTime, returns the raw field, so it is null after setEndTime(null) or when
     * never set, but never null on an instance rebuilt from a parcel.
     */
    public Long getEndTime() {
        return endTime;
    }

    public String getLimitName() {
        return limitName;
    }

    public Integer getLimitStatus() {
        return limitStatus;
    }

    public List<LimitProductBean> getProductList() {
        return productList;
    }

    public Long getStartTime() {
        // Null maps to 0, so an unset startTime reads as 0. A non-null value is unboxed to long by
        // the ternary and boxed again for the Long return type.
        return startTime == null ? 0 : startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLimitName(String limitName) {
        this.limitName = limitName;
    }

    public void setLimitStatus(Integer limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setProductList(List<LimitProductBean> productList) {
        this.productList = productList;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}

/*
 * Holds filter, sort and paging values for a promotion product list request and moves them through
 * a Parcel after the RequestParams data. Every field except the two strings is a boxed type, so an
 * unset value stays null instead of defaulting to zero. writeValue and readValue carry that null
 * across the parcel. The Parcel constructor and readFromParcel both read the seven fields in the
 * order writeToParcel writes them, so adding or moving a field means changing all three.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class PromotionProductListParams extends RequestParams {

    public static final Parcelable.Creator<PromotionProductListParams> CREATOR = new Parcelable.Creator<PromotionProductListParams>() {
        @Override
        public PromotionProductListParams[] newArray(int size) {
            return new PromotionProductListParams[size];
        }

        @Override
        public PromotionProductListParams createFromParcel(Parcel source) {
            return new PromotionProductListParams(source);
        }
    };

    private String promotionSn;
    private String currency;
    /**
     * sort, orderBy, startPrice, endPrice and pageIndex are boxed so that null can mean not set,
     * and callers that unbox them must check for null first.
     */
    private Integer sort;
    private Integer orderBy;
    private Double startPrice;
    private Double endPrice;
    private Integer pageIndex;

    public PromotionProductListParams() {
    }

    /**
     * super(in) must run first because the superclass wrote its data ahead of these fields in
     * writeToParcel.
     */
    protected PromotionProductListParams(Parcel in) {
        super(in);
        this.promotionSn = in.readString();
        this.currency = in.readString();
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Overrides the accessor declared by RequestParams, so callers going through that type get
     * this field's value.
     */
    @Override
    public String getCurrency() {
        return currency;
    }

    public Double getEndPrice() {
        return endPrice;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public String getPromotionSn() {
        return promotionSn;
    }

    public Integer getSort() {
        return sort;
    }

    public Double getStartPrice() {
        return startPrice;
    }


    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndPrice(Double endPrice) {
        this.endPrice = endPrice;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPromotionSn(String promotionSn) {
        this.promotionSn = promotionSn;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.promotionSn);
        dest.writeString(this.currency);
        // writeValue writes a type tag before each number, and readValue uses it to return either
        // null or the boxed value. For example, a null sort comes back as null and a sort of 2
        // comes back as Integer 2.
        dest.writeValue(this.sort);
        dest.writeValue(this.orderBy);
        dest.writeValue(this.startPrice);
        dest.writeValue(this.endPrice);
        dest.writeValue(this.pageIndex);
    }

    /**
     * Reads only this class's seven fields, starting from the parcel's current position, in the
     * order writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {
        this.promotionSn = source.readString();
        this.currency = source.readString();
        this.sort = (Integer) source.readValue(Integer.class.getClassLoader());
        this.orderBy = (Integer) source.readValue(Integer.class.getClassLoader());
        this.startPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.pageIndex = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries the parameters of a paged list query keyed by product ids, with optional price bounds,
 * sort settings and category filters, and lets the whole set cross Android component boundaries as
 * a Parcelable. Callers build it with one of the constructors and adjust fields through the
 * setters. writeToParcel then flattens the object, and CREATOR rebuilds it through the protected
 * Parcel constructor. Those two methods must visit the fields in the same order, after the
 * RequestParams part, or every later field is read from the wrong offset.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 请求参数
 */
public class GetMakeupShippingListParams extends RequestParams {

    private int pageIndex;
    private List<Long> productIds;
    private int pageSize;
    private int source;
    /**
     * Boxed so that an unset bound stays null; writeValue and readValue keep that null across a
     * parcel round trip, where a primitive would turn it into 0.0.
     */
    private Double minMoney;
    private Double maxMoney;
    private int sort;
    private int orderBy;
    private int edtionId;
    private List<Long> navCatIds;
    private String network;
    private String spm;

    public int getEdtionId() {
        return edtionId;
    }

    public Double getMaxMoney() {
        return maxMoney;
    }

    public Double getMinMoney() {
        return minMoney;
    }

    public List<Long> getNavCatIds() {
        return navCatIds;
    }

    public String getNetwork() {
        return network;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public String getSpm() {
        return spm;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public void setMaxMoney(Double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinMoney(Double minMoney) {
        this.minMoney = minMoney;
    }

    public void setNavCatIds(List<Long> navCatIds) {
        this.navCatIds = navCatIds;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    /**
     * Fixes the page size at 60 and source at 2, and leaves the price bounds and list filters null
     * and sort, orderBy and edtionId at 0. For example, new GetMakeupShippingListParams(1, ids)
     * yields pageIndex 1, pageSize 60 and source 2.
     */
    public GetMakeupShippingListParams(int pageIndex, List<Long> productIds) {
        this.pageIndex = pageIndex;
        this.productIds = productIds;
        this.pageSize = 60;
        this.source = 2;
    }

    /**
     * Uses the same defaults as the two-argument constructor, except that source comes from the
     * caller instead of being fixed at 2.
     */
    public GetMakeupShippingListParams(int pageIndex, List<Long> productIds, int source) {
        this.pageIndex = pageIndex;
        this.productIds = productIds;
        this.pageSize = 60;
        this.source = source;
    }

    /**
     * Leaves every int field at 0 and every reference at null, so pageSize is 0 unless setPageSize
     * is called.
     */
    public GetMakeupShippingListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageIndex);
        // A null list is written with a negative length, which the reader turns into an empty
        // list, so productIds never comes back null.
        dest.writeList(this.productIds);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.source);
        dest.writeValue(this.minMoney);
        dest.writeValue(this.maxMoney);
        dest.writeInt(this.sort);
        dest.writeInt(this.orderBy);
        dest.writeInt(this.edtionId);
        dest.writeList(this.navCatIds);
        dest.writeString(this.network);
        dest.writeString(this.spm);
    }

    protected GetMakeupShippingListParams(Parcel in) {
        super(in);
        this.pageIndex = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is needed first; the class
        // loader argument lets the Long elements be resolved.
        this.productIds = new ArrayList<>();
        in.readList(this.productIds, Long.class.getClassLoader());
        this.pageSize = in.readInt();
        this.source = in.readInt();
        this.minMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.maxMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.sort = in.readInt();
        this.orderBy = in.readInt();
        this.edtionId = in.readInt();
        this.navCatIds = new ArrayList<>();
        in.readList(this.navCatIds, Long.class.getClassLoader());
        this.network = in.readString();
        this.spm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name to rebuild the object from a Parcel; newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<GetMakeupShippingListParams> CREATOR = new Parcelable.Creator<GetMakeupShippingListParams>() {
        @Override
        public GetMakeupShippingListParams createFromParcel(Parcel source) {
            return new GetMakeupShippingListParams(source);
        }

        @Override
        public GetMakeupShippingListParams[] newArray(int size) {
            return new GetMakeupShippingListParams[size];
        }
    };
}

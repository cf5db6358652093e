/*
 * Carries the filter, sort and paging values for one category product-list request, on top of what
 * RequestParams holds. The boxed Integer and Double fields can be left null and are parcelled with
 * writeValue, which tags each value's type so null survives. The five Long id lists go through
 * writeList and readList. writeToParcel, the Parcel constructor and readFromParcel must all use
 * one field order. readFromParcel starts at categoryId without the RequestParams portion, which
 * the constructor consumes through super(in).
 */
package com.dalnovel.point.data.category.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductListParams extends RequestParams {
    private String categoryId;
    private String labelId;
    /**
     * Boxed, so an unset page index is null rather than 0, and writeValue keeps that difference
     * across a Parcel.
     */
    private Integer pageIndex;
    private Integer sort;
    private Integer orderBy;
    /**
     * Each price bound may be null on its own, for example startPrice set and endPrice null.
     */
    private Double startPrice;
    private Double endPrice;
    private String hotWord;
    /**
     * Each of these five lists is written with writeList and read into a fresh ArrayList.
     */
    private List<Long> topProductIds;
    private List<Long> patternKeyIdList;
    private List<Long> patternValueIdList;
    private List<Long> colorList;
    private List<Long> sizeList;

    /**
     * Also boxed and nullable. Although declared after the lists, it is parcelled right after
     * sizeList, not beside pageIndex.
     */
    private Integer pageSize;
    private String network;
    private String spm;

    public String getCategoryId() {
        return categoryId;
    }

    public List<Long> getColorList() {
        return colorList;
    }

    public Double getEndPrice() {
        return endPrice;
    }

    public String getHotWord() {
        return hotWord;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getNetwork() {
        return network;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Long> getPatternKeyIdList() {
        return patternKeyIdList;
    }

    public List<Long> getPatternValueIdList() {
        return patternValueIdList;
    }

    public List<Long> getSizeList() {
        return sizeList;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSpm() {
        return spm;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public List<Long> getTopProductIds() {
        return topProductIds;
    }

    /**
     * Refills this existing instance from a Parcel positioned at categoryId, reading in the same
     * order writeToParcel uses after its super call. It does not read the RequestParams data, so
     * that part must already have been consumed, or must be absent, before this is called.
     */
    public void readFromParcel(Parcel in) {
        this.categoryId = in.readString();
        this.labelId = in.readString();
        // readValue returns whatever type was tagged when writing, so this cast holds only if
        // writeValue received an Integer or null.
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.hotWord = in.readString();
        // readList appends to the list it is given, so a new list is allocated each time; reusing
        // the old one would keep stale entries. A list written as null comes back here as an empty
        // ArrayList, not null.
        this.topProductIds = new ArrayList<Long>();
        in.readList(this.topProductIds, Long.class.getClassLoader());
        this.patternKeyIdList = new ArrayList<Long>();
        in.readList(this.patternKeyIdList, Long.class.getClassLoader());
        this.patternValueIdList = new ArrayList<Long>();
        in.readList(this.patternValueIdList, Long.class.getClassLoader());
        this.colorList = new ArrayList<Long>();
        in.readList(this.colorList, Long.class.getClassLoader());
        this.sizeList = new ArrayList<Long>();
        in.readList(this.sizeList, Long.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.network = in.readString();
        this.spm = in.readString();
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setColorList(List<Long> colorList) {
        this.colorList = colorList;
    }

    public void setEndPrice(Double endPrice) {
        this.endPrice = endPrice;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatternKeyIdList(List<Long> patternKeyIdList) {
        this.patternKeyIdList = patternKeyIdList;
    }

    public void setPatternValueIdList(List<Long> patternValueIdList) {
        this.patternValueIdList = patternValueIdList;
    }

    public void setSizeList(List<Long> sizeList) {
        this.sizeList = sizeList;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    public void setTopProductIds(List<Long> topProductIds) {
        this.topProductIds = topProductIds;
    }

    public CategoryProductListParams() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the constructor's super(in) reads them back before categoryId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.categoryId);
        dest.writeString(this.labelId);
        // writeValue tags each boxed value with its type, and a null is written as a null tag that
        // readValue turns back into null.
        dest.writeValue(this.pageIndex);
        dest.writeValue(this.sort);
        dest.writeValue(this.orderBy);
        dest.writeValue(this.startPrice);
        dest.writeValue(this.endPrice);
        dest.writeString(this.hotWord);
        // writeList stores each element through writeValue, so the Long entries come back as Long
        // values.
        dest.writeList(this.topProductIds);
        dest.writeList(this.patternKeyIdList);
        dest.writeList(this.patternValueIdList);
        dest.writeList(this.colorList);
        dest.writeList(this.sizeList);
        dest.writeValue(this.pageSize);
        dest.writeString(this.network);
        dest.writeString(this.spm);
    }

    /**
     * Mirrors writeToParcel field for field. Any field added to one must be added at the same
     * position in the other and in readFromParcel.
     */
    protected CategoryProductListParams(Parcel in) {
        super(in);
        this.categoryId = in.readString();
        this.labelId = in.readString();
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.hotWord = in.readString();
        this.topProductIds = new ArrayList<Long>();
        in.readList(this.topProductIds, Long.class.getClassLoader());
        this.patternKeyIdList = new ArrayList<Long>();
        in.readList(this.patternKeyIdList, Long.class.getClassLoader());
        this.patternValueIdList = new ArrayList<Long>();
        in.readList(this.patternValueIdList, Long.class.getClassLoader());
        this.colorList = new ArrayList<Long>();
        in.readList(this.colorList, Long.class.getClassLoader());
        this.sizeList = new ArrayList<Long>();
        in.readList(this.sizeList, Long.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.network = in.readString();
        this.spm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryProductListParams> CREATOR = new Parcelable.Creator<CategoryProductListParams>() {
        @Override
        public CategoryProductListParams[] newArray(int size) {
            return new CategoryProductListParams[size];
        }

        @Override
        public CategoryProductListParams createFromParcel(Parcel source) {
            return new CategoryProductListParams(source);
        }
    };
}

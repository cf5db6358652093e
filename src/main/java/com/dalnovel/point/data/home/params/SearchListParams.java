/*
 * Request parameters for a search list: keyword, page number, sort mode, order direction, a price
 * range and a source tag, all on top of the RequestParams fields. Every numeric field is boxed, so
 * each may be left null and is written with writeValue, which keeps the null through the Parcel.
 * writeToParcel and the Parcel constructor must walk the base fields and then these seven fields
 * in one identical order.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 描述：搜索列表 请求参数
 */
public class SearchListParams extends RequestParams {

    /**
     *  关键词
     */
    private String keyWord;

    /**
     * 分页 : 页码
     */
    private Integer pageIndex;

    /**
     * 排序 1 销量排序，2 价格降序 3 价格升序
     */
    private Integer sort;
    /**
     * 0 正序排序，1 降序排序
     */
    private Integer orderBy;

    /**
     * 起始价格
     */
    private Double startPrice;

    /**
     * 结束价格
     */
    private Double endPrice;

    /**
     * 来源
     *  entranceSearch 首页搜索
     *  topicSearch 专题页中搜索
     */
    private String source;

    /**
     * All fields start null, and callers fill in only the filters they need through the setters.
     */
    public SearchListParams() {
    }

    public Double getEndPrice() {
        return endPrice;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSource() {
        return source;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public void setEndPrice(Double endPrice) {
        this.endPrice = endPrice;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyWord);
        // Each writeValue call stores a type tag before the value, so a null page, sort, order or
        // price comes back from readValue as null rather than 0.
        dest.writeValue(this.pageIndex);
        dest.writeValue(this.sort);
        dest.writeValue(this.orderBy);
        dest.writeValue(this.startPrice);
        dest.writeValue(this.endPrice);
        dest.writeString(this.source);
    }

    protected SearchListParams(Parcel in) {
        super(in);
        this.keyWord = in.readString();
        this.pageIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderBy = (Integer) in.readValue(Integer.class.getClassLoader());
        // The casts rely on the writes above. Prices were written as Double, so reading them out
        // of order would hand an Integer to a Double cast and throw ClassCastException.
        this.startPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.endPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.source = in.readString();
    }

    public static final Parcelable.Creator<SearchListParams> CREATOR = new Parcelable.Creator<SearchListParams>() {
        @Override
        public SearchListParams createFromParcel(Parcel source) {
            return new SearchListParams(source);
        }

        @Override
        public SearchListParams[] newArray(int size) {
            return new SearchListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

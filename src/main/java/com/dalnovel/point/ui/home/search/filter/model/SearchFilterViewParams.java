/*
 * Carries search-filter screen state (a page code, an optional price range, a list of category
 * filter beans, a JSON string and a sort position) and moves it between screens as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel all handle these fields in one fixed
 * order after the base class's data. A field added later must go at the same position in all
 * three.
 */
package com.dalnovel.point.ui.home.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;

import java.util.List;

public class SearchFilterViewParams extends ViewParamsModel {

    private int pageCode;

    /**
     * Boxed Doubles let an unset bound stay null. They are written with writeValue, which records
     * the null so that readValue returns it.
     */
    private Double minPrice;
    private Double maxPrice;

    private List<CategoryFilterBean> filterBeanList;

    private String jsonData;

    private int sortPosition;

    public List<CategoryFilterBean> getFilterBeanList() {
        return filterBeanList;
    }

    public String getJsonData() {
        return jsonData;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public int getPageCode() {
        return pageCode;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setFilterBeanList(List<CategoryFilterBean> filterBeanList) {
        this.filterBeanList = filterBeanList;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor, which reads the base class
     * part first.
     */
    public static final Parcelable.Creator<SearchFilterViewParams> CREATOR = new Parcelable.Creator<SearchFilterViewParams>() {
        @Override
        public SearchFilterViewParams createFromParcel(Parcel source) {
            return new SearchFilterViewParams(source);
        }

        @Override
        public SearchFilterViewParams[] newArray(int size) {
            return new SearchFilterViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCode);
        dest.writeValue(this.minPrice);
        dest.writeValue(this.maxPrice);
        // Written as a typed list so the reader can rebuild it with CategoryFilterBean.CREATOR. A
        // null list is read back as null.
        dest.writeTypedList(this.filterBeanList);
        dest.writeString(this.jsonData);
        dest.writeInt(this.sortPosition);
    }

    /**
     * Reads only this class's fields, starting at pageCode, so the parcel must already be
     * positioned past the base class data.
     */
    public void readFromParcel(Parcel source) {
        this.pageCode = source.readInt();
        this.minPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.maxPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.filterBeanList = source.createTypedArrayList(CategoryFilterBean.CREATOR);
        this.jsonData = source.readString();
        this.sortPosition = source.readInt();
    }

    public SearchFilterViewParams() {
    }

    /**
     * The order here must mirror writeToParcel exactly: base data, pageCode, minPrice, maxPrice,
     * filter list, jsonData, sortPosition. A mismatch shifts every later read.
     */
    protected SearchFilterViewParams(Parcel in) {
        super(in);
        this.pageCode = in.readInt();
        this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.maxPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.filterBeanList = in.createTypedArrayList(CategoryFilterBean.CREATOR);
        this.jsonData = in.readString();
        this.sortPosition = in.readInt();
    }
}

/*
 * Holds a result type, a link and a list of recommended products for an advanced search, and
 * parcels them as three values in a fixed order. writeToParcel writes resultType, then link, then
 * the typed list. The Parcel constructor and readFromParcel read them back in that order,
 * rebuilding each list item through RecommendWithAdBeanV3.CREATOR.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;

import java.util.List;

public class AdvancedSearchProductBean extends BaseParcelableBean {

    public AdvancedSearchProductBean() {
    }

    private int resultType;
    private String link;
    private List<RecommendWithAdBeanV3> advancedProductList;

    public List<RecommendWithAdBeanV3> getAdvancedProductList() {
        return advancedProductList;
    }

    public String getLink() {
        return link;
    }

    public int getResultType() {
        return resultType;
    }

    public void setAdvancedProductList(List<RecommendWithAdBeanV3> advancedProductList) {
        this.advancedProductList = advancedProductList;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultType);
        dest.writeString(this.link);
        // writeTypedList writes a length before the items, and a null list is written as length
        // -1, so createTypedArrayList returns null for it rather than an empty list.
        dest.writeTypedList(this.advancedProductList);
    }

    /**
     * Overwrites all three fields from the parcel's current position, so the caller must hand it a
     * parcel positioned where writeToParcel started writing.
     */
    public void readFromParcel(Parcel source) {
        this.resultType = source.readInt();
        this.link = source.readString();
        this.advancedProductList = source.createTypedArrayList(RecommendWithAdBeanV3.CREATOR);
    }

    protected AdvancedSearchProductBean(Parcel in) {
        this.resultType = in.readInt();
        this.link = in.readString();
        this.advancedProductList = in.createTypedArrayList(RecommendWithAdBeanV3.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvancedSearchProductBean> CREATOR = new Parcelable.Creator<AdvancedSearchProductBean>() {
        @Override
        public AdvancedSearchProductBean createFromParcel(Parcel source) {
            return new AdvancedSearchProductBean(source);
        }

        @Override
        public AdvancedSearchProductBean[] newArray(int size) {
            return new AdvancedSearchProductBean[size];
        }
    };
}

/*
 * Describes one home category: its name and code, plus three ints for sort position, a related
 * navigation category id and a preference status. It parcels the two strings and then the three
 * ints, and the Parcel constructor reads them back in that order through CREATOR.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class HomeCatBean extends BaseParcelableBean {
    private String homeCatName;
    private String homeCatCode;
    /**
     * Stored as given; nothing in this class sorts by it or checks its range.
     */
    private int sort;
    /**
     * An int id, so an absent value shows up as 0 rather than null.
     */
    private int relationNavCatId;
    /**
     * Plain int code; the class attaches no meaning to particular values.
     */
    private int preferenceStatus;


    public String getHomeCatName() {
        return homeCatName;
    }

    public void setHomeCatName(String homeCatName) {
        this.homeCatName = homeCatName;
    }

    public String getHomeCatCode() {
        return homeCatCode;
    }

    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getRelationNavCatId() {
        return relationNavCatId;
    }

    public void setRelationNavCatId(int relationNavCatId) {
        this.relationNavCatId = relationNavCatId;
    }

    public int getPreferenceStatus() {
        return preferenceStatus;
    }

    public void setPreferenceStatus(int preferenceStatus) {
        this.preferenceStatus = preferenceStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings, then sort, relationNavCatId and preferenceStatus. The constructor must
        // follow this exact order, since Parcel slots carry no field names.
        dest.writeString(this.homeCatName);
        dest.writeString(this.homeCatCode);
        dest.writeInt(this.sort);
        dest.writeInt(this.relationNavCatId);
        dest.writeInt(this.preferenceStatus);
    }

    public HomeCatBean() {
    }

    /**
     * Reads the five slots in write order. For example, homeCatName null and sort 3 on the writing
     * side come back as null and 3.
     */
    protected HomeCatBean(Parcel in) {
        this.homeCatName = in.readString();
        this.homeCatCode = in.readString();
        this.sort = in.readInt();
        this.relationNavCatId = in.readInt();
        this.preferenceStatus = in.readInt();
    }

    public static final Parcelable.Creator<HomeCatBean> CREATOR = new Parcelable.Creator<HomeCatBean>() {
        @Override
        public HomeCatBean createFromParcel(Parcel source) {
            return new HomeCatBean(source);
        }

        @Override
        public HomeCatBean[] newArray(int size) {
            return new HomeCatBean[size];
        }
    };
}

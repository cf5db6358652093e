/*
 * Carries one recommended category entry (a group id, a group name and a rank) as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel all move the fields in the order id,
 * name, rank.
 */
package com.dalnovel.point.data.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ProductCatRecommend extends BaseParcelableBean {
    private String groupCatId;
    private String groupCatName;

    private Integer rank;

    public ProductCatRecommend() {
    }

    protected ProductCatRecommend(Parcel in) {
        groupCatId = in.readString();
        groupCatName = in.readString();
        // rank goes through writeValue/readValue, so a null rank stays null across the parcel and
        // getRank still reports it as -1.
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupCatId);
        dest.writeString(groupCatName);
        dest.writeValue(rank);
    }

    public void readFromParcel(Parcel input) {
        groupCatId = input.readString();
        groupCatName = input.readString();
        rank = (Integer) input.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductCatRecommend> CREATOR = new Parcelable.Creator<ProductCatRecommend>() {
        @Override
        public ProductCatRecommend createFromParcel(Parcel in) {
            return new ProductCatRecommend(in);
        }

        @Override
        public ProductCatRecommend[] newArray(int size) {
            return new ProductCatRecommend[size];
        }
    };

    public String getGroupCatId() {
        return groupCatId;
    }

    public String getGroupCatName() {
        return groupCatName;
    }

    /**
     * Returns -1 when rank is null, so callers get an int without a null check. A bean whose rank
     * was never set reports -1, while one given setRank(3) reports 3. A stored rank of -1
     * therefore looks the same as an unset one.
     */
    public int getRank() {
        return rank == null ? -1 : rank;
    }

    public void setGroupCatId(String groupCatId) {
        this.groupCatId = groupCatId;
    }

    public void setGroupCatName(String groupCatName) {
        this.groupCatName = groupCatName;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}

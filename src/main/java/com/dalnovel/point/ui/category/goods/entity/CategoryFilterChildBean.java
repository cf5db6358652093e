/*
 * Holds one selectable option inside a filter group: an id, a name, a selected flag and a minimum
 * and maximum price. It is Parcelable so that CategoryFilterBean can carry a typed list of these
 * options. The write order is id, name, select byte, minimum price, then maximum price, and the
 * Parcel constructor and readFromParcel must read in exactly that order.
 */
package com.dalnovel.point.ui.category.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CategoryFilterChildBean extends BaseParcelableBean {

    private String catPatternId;

    private String catPatternName;

    private boolean select;

    /**
     * minPrice and maxPrice stay 0.0 after the no-argument or three-argument constructor until
     * their setters run.
     */
    private double minPrice;

    private double maxPrice;

    /**
     * CategoryFilterBean passes this to createTypedArrayList to rebuild its children list.
     */
    public static final Parcelable.Creator<CategoryFilterChildBean> CREATOR = new Parcelable.Creator<CategoryFilterChildBean>() {
        @Override
        public CategoryFilterChildBean createFromParcel(Parcel in) {
            return new CategoryFilterChildBean(in);
        }

        @Override
        public CategoryFilterChildBean[] newArray(int size) {
            return new CategoryFilterChildBean[size];
        }
    };

    public CategoryFilterChildBean() {}

    public String getCatPatternId() {
        return catPatternId;
    }

    public String getCatPatternName() {
        return catPatternName;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Mirrors the Parcel constructor field for field. Changing the order in only one of the three
     * places would shift every later read.
     */
    public void readFromParcel(Parcel in) {
        catPatternId = in.readString();
        catPatternName = in.readString();
        select = in.readByte() != 0;
        minPrice = in.readDouble();
        maxPrice = in.readDouble();
    }

    public void setCatPatternId(String catPatternId) {
        this.catPatternId = catPatternId;
    }

    public void setCatPatternName(String catPatternName) {
        this.catPatternName = catPatternName;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catPatternId);
        dest.writeString(catPatternName);
        // True is written as byte 1 and read back as true because it is non-zero; false is written
        // as 0.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeDouble(minPrice);
        dest.writeDouble(maxPrice);
    }

    /**
     * Builds an option without a price range, so both prices remain 0.0.
     */
    public CategoryFilterChildBean(String catPatternId, String catPatternName, boolean select) {
        this.catPatternId = catPatternId;
        this.catPatternName = catPatternName;
        this.select = select;
    }

    protected CategoryFilterChildBean(Parcel in) {
        catPatternId = in.readString();
        catPatternName = in.readString();
        select = in.readByte() != 0;
        minPrice = in.readDouble();
        maxPrice = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one filter group (an id, a display name, selection and toggle flags, a choose parameter
 * and a list of child options) and passes it between Android components as a Parcelable. A Parcel
 * carries no field names, so writeToParcel, the Parcel constructor and readFromParcel must all use
 * the same field order. The child list is written and rebuilt through
 * CategoryFilterChildBean.CREATOR, so nested options survive the round trip along with the group.
 */
package com.dalnovel.point.ui.category.goods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CategoryFilterBean extends BaseParcelableBean {

    private String catPatternId;

    private String catPatternName;

    private boolean select;

    /**
     * Starts false, so a bean from the no-argument constructor stays untoggled until setToggle is
     * called; the Parcel constructor overwrites this value with the stored byte.
     */
    private boolean toggle = false;

    private List<CategoryFilterChildBean> children;

    private String chooseParam;

    /**
     * The framework calls this to rebuild instances and arrays from a Parcel; createFromParcel
     * hands the Parcel to the protected constructor below.
     */
    public static final Parcelable.Creator<CategoryFilterBean> CREATOR = new Parcelable.Creator<CategoryFilterBean>() {
        @Override
        public CategoryFilterBean createFromParcel(Parcel in) {
            return new CategoryFilterBean(in);
        }

        @Override
        public CategoryFilterBean[] newArray(int size) {
            return new CategoryFilterBean[size];
        }
    };

    public CategoryFilterBean() {}

    public String getCatPatternId() {
        return catPatternId;
    }

    public String getCatPatternName() {
        return catPatternName;
    }

    public List<CategoryFilterChildBean> getChildren() {
        return children;
    }

    public String getChooseParam() {
        return chooseParam;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isToggle() {
        return toggle;
    }

    /**
     * Repeats the Parcel constructor's reads in the same order, so it can refill an existing
     * instance from data that writeToParcel produced.
     */
    public void readFromParcel(Parcel in) {
        catPatternId = in.readString();
        catPatternName = in.readString();
        select = in.readByte() != 0;
        toggle = in.readByte() != 0;
        chooseParam = in.readString();
        children = in.createTypedArrayList(CategoryFilterChildBean.CREATOR);
    }

    public void setCatPatternId(String catPatternId) {
        this.catPatternId = catPatternId;
    }

    public void setCatPatternName(String catPatternName) {
        this.catPatternName = catPatternName;
    }

    public void setChildren(List<CategoryFilterChildBean> children) {
        this.children = children;
    }

    public void setChooseParam(String chooseParam) {
        this.chooseParam = chooseParam;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catPatternId);
        dest.writeString(catPatternName);
        // Each boolean travels as one byte. True is written as 1 and false as 0, and the reader
        // turns any non-zero byte back into true.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (toggle ? 1 : 0));
        dest.writeString(chooseParam);
        // A null list is written as a null marker, and createTypedArrayList then gives back null
        // rather than an empty list.
        dest.writeTypedList(children);
    }

    protected CategoryFilterBean(Parcel in) {
        catPatternId = in.readString();
        catPatternName = in.readString();
        select = in.readByte() != 0;
        toggle = in.readByte() != 0;
        chooseParam = in.readString();
        children = in.createTypedArrayList(CategoryFilterChildBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

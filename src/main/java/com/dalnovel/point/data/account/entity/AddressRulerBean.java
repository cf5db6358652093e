/*
 * Pairs two AddressRulerItemBean rules, one under zipCode and one under map. Both are parcelled as
 * nested Parcelables in the order zipCode then map, and writeToParcel, readFromParcel and the
 * Parcel constructor all share that order.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class AddressRulerBean extends BaseParcelableBean {
    private AddressRulerItemBean zipCode;
    private AddressRulerItemBean map;

    public AddressRulerItemBean getMap() {
        return map;
    }

    public AddressRulerItemBean getZipCode() {
        return zipCode;
    }

    /**
     * Refills an existing instance with the same reads as the protected constructor, so it must
     * track any change to writeToParcel's order.
     */
    public void readFromParcel(Parcel in) {
        this.zipCode = in.readParcelable(AddressRulerItemBean.class.getClassLoader());
        this.map = in.readParcelable(AddressRulerItemBean.class.getClassLoader());
    }

    public void setMap(AddressRulerItemBean map) {
        this.map = map;
    }

    public void setZipCode(AddressRulerItemBean zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name and contents, and a null rule is
        // read back as null.
        dest.writeParcelable(this.zipCode, flags);
        dest.writeParcelable(this.map, flags);
    }

    public AddressRulerBean() {
    }

    protected AddressRulerBean(Parcel in) {
        this.zipCode = in.readParcelable(AddressRulerItemBean.class.getClassLoader());
        this.map = in.readParcelable(AddressRulerItemBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressRulerBean> CREATOR = new Parcelable.Creator<AddressRulerBean>() {
        @Override
        public AddressRulerBean createFromParcel(Parcel source) {
            return new AddressRulerBean(source);
        }

        @Override
        public AddressRulerBean[] newArray(int size) {
            return new AddressRulerBean[size];
        }
    };
}

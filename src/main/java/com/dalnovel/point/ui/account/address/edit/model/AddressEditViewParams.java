/*
 * Holds an address record and an int flag as parcelable view parameters for the address edit
 * screen. writeToParcel writes the superclass state first, then the address, then the int, and the
 * Parcel constructor reads them back in that same order, so the two must be changed together.
 * CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.account.address.edit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.AddressBean;

public class AddressEditViewParams extends ViewParamsModel {

    private AddressBean addressBean;
    /**
     * Kept as an int, not a boolean, and returned unchanged by isJustEditAddress.
     */
    private int justEditAddress;
    /**
     * Returns the same static CREATOR instance that Android looks up by field name.
     */
    public static Parcelable.Creator<AddressEditViewParams> getCREATOR() {
        return CREATOR;
    }

    public AddressEditViewParams() {
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public int isJustEditAddress() {
        return justEditAddress;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public void setJustEditAddress(int justEditAddress) {
        this.justEditAddress = justEditAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first so that super(in) in the Parcel constructor consumes
        // exactly them before this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.addressBean, flags);
        dest.writeInt(this.justEditAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AddressEditViewParams(Parcel in) {
        // Must stay the first read, mirroring the write order; reading the address or int first
        // would pick up superclass bytes.
        super(in);
        // Uses AddressBean's class loader so the nested parcelable can be instantiated when the
        // parcel crosses process or activity boundaries.
        this.addressBean = in.readParcelable(AddressBean.class.getClassLoader());
        this.justEditAddress = in.readInt();
    }

    public static final Parcelable.Creator<AddressEditViewParams> CREATOR = new Parcelable.Creator<AddressEditViewParams>() {
        @Override
        public AddressEditViewParams createFromParcel(Parcel source) {
            return new AddressEditViewParams(source);
        }

        @Override
        public AddressEditViewParams[] newArray(int size) {
            return new AddressEditViewParams[size];
        }
    };
}

/*
 * Parcelable screen parameter built on ViewParamsModel. The base part is written and read first,
 * then one long, so both sides stay aligned.
 */
package com.dalnovel.point.ui.account.address.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Opens the address book in select mode; carries the id of the address the caller has chosen.
 */
public class AddressBookViewParams extends ViewParamsModel {

    /**
     * Stays 0 when built with the no-argument constructor and never set.
     */
    private long chosedAddressId;

    public AddressBookViewParams() {
    }

    public long getChoosedAddressId() {
        return chosedAddressId;
    }

    public void setChosedAddressId(long chosedAddressId) {
        this.chosedAddressId = chosedAddressId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes before the long, matching the constructor, where super(in) reads first;
        // reversing either side would misread the base data.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.chosedAddressId);
    }

    protected AddressBookViewParams(Parcel in) {
        super(in);
        this.chosedAddressId = in.readLong();
    }

    public static final Parcelable.Creator<AddressBookViewParams> CREATOR = new Parcelable.Creator<AddressBookViewParams>() {
        @Override
        public AddressBookViewParams createFromParcel(Parcel source) {
            return new AddressBookViewParams(source);
        }

        @Override
        public AddressBookViewParams[] newArray(int size) {
            return new AddressBookViewParams[size];
        }
    };
}

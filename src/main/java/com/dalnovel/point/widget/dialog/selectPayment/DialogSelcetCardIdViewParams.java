/*
 * Holds the card id and country passed into the card id dialog, and parcels them after the
 * ViewParamsModel fields so the object can be rebuilt from a Parcel.
 */
package com.dalnovel.point.widget.dialog.selectPayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class DialogSelcetCardIdViewParams extends ViewParamsModel {

    private String cardId;
    private String country;


    public DialogSelcetCardIdViewParams() {
    }

    public String getCardId() {
        return cardId;
    }

    public String getCountry() {
        return country;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first, then cardId, then country. The Parcel constructor reads
        // in exactly this order, so any reordering or new field must change both methods together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardId);
        dest.writeString(this.country);
    }

    protected DialogSelcetCardIdViewParams(Parcel in) {
        super(in);
        this.cardId = in.readString();
        this.country = in.readString();
    }

    /**
     * Parcelable needs this creator to rebuild instances through the protected Parcel constructor
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<DialogSelcetCardIdViewParams> CREATOR = new Parcelable.Creator<DialogSelcetCardIdViewParams>() {
        @Override
        public DialogSelcetCardIdViewParams createFromParcel(Parcel source) {
            return new DialogSelcetCardIdViewParams(source);
        }

        @Override
        public DialogSelcetCardIdViewParams[] newArray(int size) {
            return new DialogSelcetCardIdViewParams[size];
        }
    };
}

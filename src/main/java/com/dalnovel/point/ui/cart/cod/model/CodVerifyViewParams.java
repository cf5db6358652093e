/*
 * Holds the arguments of the COD verification screen and carries them through a Parcel. The
 * arguments are the order id the presenter sends with every request, plus an optional
 * submitted-order response and checkout info. writeToParcel and the Parcel constructor must write
 * and read the fields in the same order for a round trip to restore them. CREATOR rebuilds
 * instances from that Parcel.
 */
package com.dalnovel.point.ui.cart.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;

public class CodVerifyViewParams extends ViewParamsModel {

    private SubmitOrderResponse submitData= null;
    private long orderId;
    private CheckoutInfoResponse checkOutData=null;

    /**
     * Only the order id is set, and the submit and checkout data stay null.
     */
    public CodVerifyViewParams(long orderId) {
        this.orderId = orderId;
    }

    public CheckoutInfoResponse getCheckOutData() {
        return checkOutData;
    }

    public long getOrderId() {
        return orderId;
    }

    public SubmitOrderResponse getSubmitData() {
        return submitData;
    }

    public void setCheckOutData(CheckoutInfoResponse checkOutData) {
        this.checkOutData = checkOutData;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSubmitData(SubmitOrderResponse submitData) {
        this.submitData = submitData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first, then submitData, orderId and checkOutData. The
        // Parcel constructor reads them back in exactly this order, so a change here must also be
        // made there.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.submitData, flags);
        dest.writeLong(this.orderId);
        dest.writeParcelable(this.checkOutData, flags);
    }

    public CodVerifyViewParams(long orderId, SubmitOrderResponse submitData, CheckoutInfoResponse checkOutData) {
        this.submitData=submitData;
        this.orderId = orderId;
        this.checkOutData=checkOutData;
    }

    protected CodVerifyViewParams(Parcel in) {
        super(in);
        // Each Parcelable is read with its own class loader. A null written by writeParcelable
        // reads back as null.
        this.submitData = in.readParcelable(SubmitOrderResponse.class.getClassLoader());
        this.orderId = in.readLong();
        this.checkOutData = in.readParcelable(CheckoutInfoResponse.class.getClassLoader());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances. newArray only allocates an array
     * of the requested size.
     */
    public static final Parcelable.Creator<CodVerifyViewParams> CREATOR = new Parcelable.Creator<CodVerifyViewParams>() {
        @Override
        public CodVerifyViewParams createFromParcel(Parcel source) {
            return new CodVerifyViewParams(source);
        }

        @Override
        public CodVerifyViewParams[] newArray(int size) {
            return new CodVerifyViewParams[size];
        }
    };
}

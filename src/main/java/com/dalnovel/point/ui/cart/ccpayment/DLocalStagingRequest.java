/*
 * Request body for fetching instalment options, identified by order id and card number, with an
 * optional card id; the presenter builds it with a null card id. It is Parcelable: the
 * RequestParams parent state is written and read before its three strings.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class DLocalStagingRequest extends RequestParams {

    private String orderId;
    private String cardNo;

    /**
     * cardId may be null; writeString and readString carry null through a Parcel, so a null cardId
     * comes back as null.
     */
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOrderId() {
        return orderId;
    }



    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public DLocalStagingRequest(String orderId, String cardNo, String cardId) {
        this.orderId = orderId;
        this.cardNo = cardNo;
        this.cardId = cardId;
    }
    public DLocalStagingRequest() {
    }

    /**
     * The three strings are written in the same order the Parcel constructor reads them; changing
     * one side alone mixes up the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardId);
    }

    public DLocalStagingRequest(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.cardNo = in.readString();
        this.cardId = in.readString();
    }

    public static final Parcelable.Creator<DLocalStagingRequest> CREATOR = new Parcelable.Creator<DLocalStagingRequest>() {
        @Override
        public DLocalStagingRequest[] newArray(int size) {
            return new DLocalStagingRequest[size];
        }
        @Override
        public DLocalStagingRequest createFromParcel(Parcel source) {
            return new DLocalStagingRequest(source);
        }
    };
}

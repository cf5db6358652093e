/*
 * Carries the product id and visit details for a flash-deal screen as a ViewParamsModel that can
 * cross an Android Parcel. writeToParcel appends productId, fromType, visitTime and recId after
 * the superclass state. The Parcel constructor that CREATOR calls reads them back in that order
 * after super(in).
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class FlashDealViewParams extends ViewParamsModel {

    public static final Parcelable.Creator<FlashDealViewParams> CREATOR = new Parcelable.Creator<FlashDealViewParams>() {
        @Override
        public FlashDealViewParams createFromParcel(Parcel source) {
            return new FlashDealViewParams(source);
        }

        @Override
        public FlashDealViewParams[] newArray(int size) {
            return new FlashDealViewParams[size];
        }
    };
    private long productId;
    private int fromType;
    private int visitTime;
    private String recId;

    /**
     * Only productId is set; fromType and visitTime stay 0 and recId stays null.
     */
    public FlashDealViewParams(long productId) {
        this.productId = productId;
    }

    public int getFromType() {
        return fromType;
    }

    public long getProductId() {
        return productId;
    }

    public String getRecId() {
        return recId;
    }

    public int getVisitTime() {
        return visitTime;
    }

    /**
     * Reads the four fields in write order but does not consume superclass state, so the parcel
     * must already be positioned at productId when this is called.
     */
    public void readFromParcel(Parcel input) {
        this.productId = input.readLong();
        this.fromType = input.readInt();
        this.visitTime = input.readInt();
        this.recId = input.readString();
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setVisitTime(int visitTime) {
        this.visitTime = visitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeInt(this.fromType);
        dest.writeInt(this.visitTime);
        dest.writeString(this.recId);
    }

    public FlashDealViewParams() {
    }

    protected FlashDealViewParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.fromType = in.readInt();
        this.visitTime = in.readInt();
        this.recId = in.readString();
    }
}

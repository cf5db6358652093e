/*
 * Request parameters carrying a list of Long cart ids plus a currency string, parcelled after the
 * base RequestParams fields. The class overrides the base currency getter and setter so they use
 * its own field. writeToParcel emits the list and then the currency; the Parcel constructor reads
 * the base fields, the list and the currency in that order.
 */
package com.dalnovel.point.data.cart.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class GetCartListParams extends RequestParams {

    private List<Long> unSelectCartIds;
    private String currency;

    /**
     * Returns this class's own field, so a currency set through a RequestParams reference is also
     * stored and read here.
     */
    @Override
    public String getCurrency() {
        return currency;
    }

    public List<Long> getUnSelectCartIds() {
        return unSelectCartIds;
    }


    /**
     * Reads the id list and then the currency from the parcel's current position into this
     * instance. It always allocates a new list first and does not touch the RequestParams fields.
     */
    public void readFromParcel(Parcel source) {
        this.unSelectCartIds = new ArrayList<Long>();
        source.readList(this.unSelectCartIds, Long.class.getClassLoader());
        this.currency = source.readString();
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUnSelectCartIds(List<Long> unSelectCartIds) {
        this.unSelectCartIds = unSelectCartIds;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.unSelectCartIds);
        dest.writeString(this.currency);
    }

    /**
     * Leaves currency null until setCurrency is called.
     */
    public GetCartListParams(List<Long> unSelectCartIds) {
        this.unSelectCartIds = unSelectCartIds;
    }

    public GetCartListParams() {
    }

    protected GetCartListParams(Parcel in) {
        super(in);
        this.unSelectCartIds = new ArrayList<Long>();
        in.readList(this.unSelectCartIds, Long.class.getClassLoader());
        this.currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetCartListParams> CREATOR = new Parcelable.Creator<GetCartListParams>() {
        @Override
        public GetCartListParams createFromParcel(Parcel source) {
            return new GetCartListParams(source);
        }

        @Override
        public GetCartListParams[] newArray(int size) {
            return new GetCartListParams[size];
        }
    };
}

/*
 * Holds the list request for one coupon page, adding a status string to the paging fields of
 * ListRequestParams. The presenter fills status with the tab's page type.
 */
package com.dalnovel.point.ui.account.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.ListRequestParams;

public class CouponListRequest extends ListRequestParams {
    private String status;

    /**
     * Leaves status null.
     */
    public CouponListRequest() {

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the parent's fields first and status last; the Parcel constructor reads in that same
     * order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.status);
    }

    public CouponListRequest(String status) {
        this.status = status;
    }

    public CouponListRequest(Parcel in) {
        super(in);
        this.status = in.readString();
    }

    public static final Parcelable.Creator<CouponListRequest> CREATOR = new Parcelable.Creator<CouponListRequest>() {
        @Override
        public CouponListRequest[] newArray(int size) {
            return new CouponListRequest[size];
        }

        @Override
        public CouponListRequest createFromParcel(Parcel source) {
            return new CouponListRequest(source);
        }
    };
}

/*
 * Holds three strings for a PayPal order: a return URL, a capture URL and the PayPal id. It
 * parcels them so they can pass between Android components. Both writing and reading use the order
 * returnUrl, captureUrl, payPalId. Because all three are strings, getting the order wrong would
 * not fail; it would quietly swap the values.
 */
package com.dalnovel.point.data.cart.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class PayPalOrderDataBean extends BaseParcelableBean {
    private String returnUrl;
    private String captureUrl;
    private String payPalId;

    public String getCaptureUrl() {
        return captureUrl;
    }

    public String getPayPalId() {
        return payPalId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setCaptureUrl(String captureUrl) {
        this.captureUrl = captureUrl;
    }

    public void setPayPalId(String payPalId) {
        this.payPalId = payPalId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnUrl);
        dest.writeString(this.captureUrl);
        dest.writeString(this.payPalId);
    }

    public PayPalOrderDataBean() {
    }

    protected PayPalOrderDataBean(Parcel in) {
        this.returnUrl = in.readString();
        this.captureUrl = in.readString();
        this.payPalId = in.readString();
    }

    /**
     * The platform uses this to rebuild instances. newArray only allocates, leaving null slots.
     */
    public static final Parcelable.Creator<PayPalOrderDataBean> CREATOR = new Parcelable.Creator<PayPalOrderDataBean>() {
        @Override
        public PayPalOrderDataBean createFromParcel(Parcel source) {
            return new PayPalOrderDataBean(source);
        }

        @Override
        public PayPalOrderDataBean[] newArray(int size) {
            return new PayPalOrderDataBean[size];
        }
    };
}

/*
 * Holds an order's numeric id, its serial string, a notice URL, a boolean flag and an int status
 * code, and passes them through a Parcel. The write and read sides list the five fields in one
 * fixed order: long, string, string, byte, int. CREATOR builds new instances through the Parcel
 * constructor, so a field added on one side must be added at the same place on the other.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class SubmitOrderResponse extends BaseParcelableBean {

    private long orderId;
    private String orderSn;
    private String noticeUrl;
    private boolean autoCodAudit;
    /**
     * Kept as a raw int; the values it can take are not defined in this class.
     */
    private int codIssueStatus;

    public int getCodIssueStatus() {
        return codIssueStatus;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public boolean isAutoCodAudit() {
        return autoCodAudit;
    }

    public void setAutoCodAudit(boolean autoCodAudit) {
        this.autoCodAudit = autoCodAudit;
    }

    public void setCodIssueStatus(int codIssueStatus) {
        this.codIssueStatus = codIssueStatus;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeString(this.noticeUrl);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.autoCodAudit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.codIssueStatus);
    }

    public SubmitOrderResponse() {
    }

    protected SubmitOrderResponse(Parcel in) {
        this.orderId = in.readLong();
        this.orderSn = in.readString();
        this.noticeUrl = in.readString();
        // Any nonzero byte reads as true, so the 1/0 encoding above round-trips exactly.
        this.autoCodAudit = in.readByte() != 0;
        this.codIssueStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubmitOrderResponse> CREATOR = new Parcelable.Creator<SubmitOrderResponse>() {
        @Override
        public SubmitOrderResponse createFromParcel(Parcel source) {
            return new SubmitOrderResponse(source);
        }

        @Override
        public SubmitOrderResponse[] newArray(int size) {
            return new SubmitOrderResponse[size];
        }
    };
}

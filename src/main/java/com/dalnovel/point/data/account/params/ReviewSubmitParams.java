/*
 * Bundles an order id with a list of review comment entries as request parameters and moves them
 * through an Android Parcel. writeToParcel writes the parent fields, the order id and then the
 * comment list as a typed list. The Parcel constructor used by CREATOR reads them back in the same
 * order and rebuilds each comment with ReviewCommentSubmitData.CREATOR.
 */
package com.dalnovel.point.data.account.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.data.account.entity.ReviewCommentSubmitData;

import java.util.List;

/**
 * ReviewSubmit的网络请求参数封装类
 *
 */

public class ReviewSubmitParams extends RequestParams {
    /**
     * 订单ID
     */
    private String orderId;

    /**
     * comments
     */
    private List<ReviewCommentSubmitData> comments;

    public ReviewSubmitParams(String orderId, List<ReviewCommentSubmitData> comments) {
        super();
        this.orderId = orderId;
        // The list reference is stored as given, so the caller's later changes to that list alter
        // what is sent.
        this.comments = comments;
    }

    /*************************** get/set ***************************/
    public List<ReviewCommentSubmitData> getComments() {
        return comments;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setComments(List<ReviewCommentSubmitData> comments) {
        this.comments = comments;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.orderId);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null; each element is written without its class name, so the reader must know the
        // element type.
        out.writeTypedList(this.comments);
    }

    public ReviewSubmitParams() {
    }

    protected ReviewSubmitParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.comments = in.createTypedArrayList(ReviewCommentSubmitData.CREATOR);
    }

    public static final Parcelable.Creator<ReviewSubmitParams> CREATOR = new Parcelable.Creator<ReviewSubmitParams>() {
        @Override
        public ReviewSubmitParams createFromParcel(Parcel source) {
            return new ReviewSubmitParams(source);
        }

        @Override
        public ReviewSubmitParams[] newArray(int size) {
            return new ReviewSubmitParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

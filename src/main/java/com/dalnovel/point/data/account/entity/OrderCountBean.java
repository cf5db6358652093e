/*
 * Carries four order counts (unpaid, unshipped, shipping and unreviewed) as plain ints with
 * getters and setters, and moves them through a Parcel. writeToParcel and the Parcel constructor
 * use the same fixed order. The Parcel holds no field names, so reordering either side alone would
 * put each count into the wrong field.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Desc : 订单数量信息
 */

public class OrderCountBean extends BaseParcelableBean {

    /**
     * 构造方法
     */
    public OrderCountBean() {
    }

    //订单待支付数量
    private int unPaidCount;

    //订单待发货数量
    private int unshippedCount;

    //订单待收货数量
    private int shippingCount;

    //订单待评论数量
    private int unReviewedCount;

    public int getShippingCount() {
        return shippingCount;
    }

    public int getUnPaidCount() {
        return unPaidCount;
    }

    public int getUnReviewedCount() {
        return unReviewedCount;
    }

    public int getUnshippedCount() {
        return unshippedCount;
    }

    public void setShippingCount(int shippingCount) {
        this.shippingCount = shippingCount;
    }

    public void setUnPaidCount(int unPaidCount) {
        this.unPaidCount = unPaidCount;
    }

    public void setUnReviewedCount(int unReviewedCount) {
        this.unReviewedCount = unReviewedCount;
    }

    public void setUnshippedCount(int unshippedCount) {
        this.unshippedCount = unshippedCount;
    }

    @Override
    public int describeContents() {
        // 0 means the contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (unpaid, unshipped, shipping, unreviewed) is the only thing that
        // tells the constructor which int is which.
        dest.writeInt(this.unPaidCount);
        dest.writeInt(this.unshippedCount);
        dest.writeInt(this.shippingCount);
        dest.writeInt(this.unReviewedCount);
    }

    /**
     * Reads the four ints in exactly the order writeToParcel wrote them.
     */
    protected OrderCountBean(Parcel in) {
        this.unPaidCount = in.readInt();
        this.unshippedCount = in.readInt();
        this.shippingCount = in.readInt();
        this.unReviewedCount = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<OrderCountBean> CREATOR = new Parcelable.Creator<OrderCountBean>() {
        @Override
        public OrderCountBean createFromParcel(Parcel source) {
            return new OrderCountBean(source);
        }

        @Override
        public OrderCountBean[] newArray(int size) {
            return new OrderCountBean[size];
        }
    };
}

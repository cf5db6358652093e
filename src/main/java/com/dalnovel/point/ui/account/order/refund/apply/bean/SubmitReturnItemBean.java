/*
 * One goods line of a return application: the order-goods record id, SKU id, quantity, chosen
 * reason id and image references. Every field except images is a primitive, so unset numbers stay
 * 0. writeToParcel, the Parcel constructor used by CREATOR and readFromParcel all use the order
 * images, number, reasonId, skuId, orderGoodsRecId. SubmitReturnBeanParam writes and rebuilds its
 * list of these beans through that CREATOR.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * A single goods item within a return application.
 */
public class SubmitReturnItemBean extends BaseParcelableBean {

    private long orderGoodsRecId;
    /**
     * May be null; a parcel round trip keeps null as null and an empty list as an empty list.
     */
    private List< String > images;
    private int number;
    private int reasonId;
    private long skuId;

    public List< String > getImages() {
        return images;
    }

    public int getNumber() {
        return number;
    }

    public long getOrderGoodsRecId() {
        return orderGoodsRecId;
    }

    public int getReasonId() {
        return reasonId;
    }

    public long getSkuId() {
        return skuId;
    }

    /**
     * Uses the same read order as the Parcel constructor, so both must change together with
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.images = source.createStringArrayList();
        this.number = source.readInt();
        this.reasonId = source.readInt();
        this.skuId = source.readLong();
        this.orderGoodsRecId = source.readLong();
    }

    public void setImages(List< String > images) {
        this.images = images;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderGoodsRecId(long orderGoodsRecId) {
        this.orderGoodsRecId = orderGoodsRecId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    /**
     * orderGoodsRecId is declared first but written last; readers follow this written order, not
     * the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.images);
        dest.writeInt(this.number);
        dest.writeInt(this.reasonId);
        // The two longs are written back to back, so swapping these writes without swapping the
        // reads would exchange skuId and orderGoodsRecId silently.
        dest.writeLong(this.skuId);
        dest.writeLong(this.orderGoodsRecId);
    }

    public SubmitReturnItemBean() {
    }

    protected SubmitReturnItemBean(Parcel in) {
        this.images = in.createStringArrayList();
        this.number = in.readInt();
        this.reasonId = in.readInt();
        this.skuId = in.readLong();
        this.orderGoodsRecId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator< SubmitReturnItemBean > CREATOR = new Parcelable.Creator< SubmitReturnItemBean >() {
        @Override
        public SubmitReturnItemBean createFromParcel(Parcel source) {
            return new SubmitReturnItemBean(source);
        }

        @Override
        public SubmitReturnItemBean[] newArray(int size) {
            return new SubmitReturnItemBean[size];
        }
    };
}

/*
 * Holds one tracked action and has no setters of its own. The private constructor leaves Builder
 * as the only way to create one in code, and Parcelable lets it move between components. Builder
 * writes straight into the bean it will return, while writeToParcel and the Parcel constructor
 * copy the eleven fields in one fixed order.
 */
package com.dalnovel.base.tracker.builder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user action reported to the behaviour tracker: its event (cart, favorite, exposure, share…),
 * where it happened (spm) and the goods, order or search it concerns. Made through {@link Builder}.
 */
public class UserBehaviorBean implements Parcelable {
    private String event;
    private String spm;
    private long productId;
    private long parentProductId;
    private long skuId;
    private int quantity;
    private String scm;
    private String reqId;
    private long orderId;
    private String searchText;
    private String shareId;

    private UserBehaviorBean() {
    }

    /**
     * Must read in the order writeToParcel writes, with longs read by readLong and quantity by
     * readInt; a mismatch shifts every later field.
     */
    protected UserBehaviorBean(Parcel in) {
        event = in.readString();
        spm = in.readString();
        productId = in.readLong();
        parentProductId = in.readLong();
        skuId = in.readLong();
        quantity = in.readInt();
        scm = in.readString();
        reqId = in.readString();
        orderId = in.readLong();
        searchText = in.readString();
        shareId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(spm);
        dest.writeLong(productId);
        dest.writeLong(parentProductId);
        dest.writeLong(skuId);
        dest.writeInt(quantity);
        dest.writeString(scm);
        dest.writeString(reqId);
        dest.writeLong(orderId);
        dest.writeString(searchText);
        dest.writeString(shareId);
    }

    /**
     * 0 tells Android the parcel holds no file descriptors, which is true because only strings and
     * numbers are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR field; Android calls createFromParcel to rebuild
     * the bean and newArray to make typed arrays.
     */
    public static final Creator<UserBehaviorBean> CREATOR = new Creator<UserBehaviorBean>() {
        @Override
        public UserBehaviorBean createFromParcel(Parcel in) {
            return new UserBehaviorBean(in);
        }

        @Override
        public UserBehaviorBean[] newArray(int size) {
            return new UserBehaviorBean[size];
        }
    };

    /** Builds a behaviour of the given event at the given spm. */
    public static class Builder {
        /**
         * One bean per Builder: build() returns this same instance, so calling it twice gives one
         * object, and setters called afterwards change a bean already handed out.
         */
        private final UserBehaviorBean bean = new UserBehaviorBean();

        /**
         * Event and spm are set here; every other field stays 0 or null unless its setter is
         * called.
         */
        public Builder(String event, String spm) {
            bean.event = event;
            bean.spm = spm;
        }

        public Builder productId(long productId) {
            bean.productId = productId;
            return this;
        }

        public Builder parentProductId(long parentProductId) {
            bean.parentProductId = parentProductId;
            return this;
        }

        public Builder skuId(long skuId) {
            bean.skuId = skuId;
            return this;
        }

        public Builder quantity(int quantity) {
            bean.quantity = quantity;
            return this;
        }

        public Builder scm(String scm) {
            bean.scm = scm;
            return this;
        }

        public Builder reqId(String reqId) {
            bean.reqId = reqId;
            return this;
        }

        public Builder orderId(long orderId) {
            bean.orderId = orderId;
            return this;
        }

        public Builder searchText(String searchText) {
            bean.searchText = searchText;
            return this;
        }

        /**
         * Replaces the event given to the constructor; the last call wins.
         */
        public Builder setEvent(String event) {
            bean.event = event;
            return this;
        }

        public Builder setShareId(String shareId) {
            bean.shareId = shareId;
            return this;
        }

        public UserBehaviorBean build() {
            return bean;
        }
    }
}

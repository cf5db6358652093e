/*
 * Parcelable holder for one saved card: its masked number, a record id and a card id.
 * writeToParcel and the Parcel constructor must keep the same field order, because CREATOR
 * rebuilds instances by reading fields back in sequence.
 */
package com.dalnovel.point.ui.cart.querycard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class QueryCardBean extends BaseParcelableBean {

    private String cardNo;

    private int recId;

    private int cardId;

    public int getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getRecId() {
        return recId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is cardNo, cardId, recId, and the Parcel constructor reads in that order.
        // Changing only one side would swap the two ids without any error.
        dest.writeString(this.cardNo);
        dest.writeInt(this.cardId);
        dest.writeInt(this.recId);
    }

    /**
     * The no-argument constructor leaves cardNo null and both ids at 0.
     */
    public QueryCardBean() {
    }

    protected QueryCardBean(Parcel in) {
        this.cardNo = in.readString();
        this.cardId = in.readInt();
        this.recId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<QueryCardBean> CREATOR = new Parcelable.Creator<QueryCardBean>() {
        @Override
        public QueryCardBean createFromParcel(Parcel source) {
            return new QueryCardBean(source);
        }

        @Override
        public QueryCardBean[] newArray(int size) {
            return new QueryCardBean[size];
        }
    };
}

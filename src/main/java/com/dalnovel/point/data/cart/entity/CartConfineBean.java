/*
 * Holds a cart restriction state: a nullable Boolean flag plus toast, top and bottom message
 * texts. The flag and the three strings are parceled in one fixed order, which both the Parcel
 * constructor and readFromParcel replay.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CartConfineBean extends BaseParcelableBean {
    private Boolean isConfine;
    private String toastMessage;
    private String messageTop;
    private String messageBottom;

    /**
     * Folds null into false, so callers always get true or false: null gives false, FALSE gives
     * false, and only TRUE gives true.
     */
    public Boolean getConfine() {
        return isConfine!= null&&isConfine;
    }

    public String getMessageBottom() {
        return messageBottom;
    }

    public String getMessageTop() {
        return messageTop;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    /**
     * Refills this instance from a parcel written by writeToParcel. The Boolean goes through
     * readValue, so a null flag stays null here; only getConfine turns it into false.
     */
    public void readFromParcel(Parcel in) {
        this.isConfine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.toastMessage = in.readString();
        this.messageTop = in.readString();
        this.messageBottom = in.readString();
    }

    public void setConfine(Boolean confine) {
        isConfine = confine;
    }

    public void setMessageBottom(String messageBottom) {
        this.messageBottom = messageBottom;
    }

    public void setMessageTop(String messageTop) {
        this.messageTop = messageTop;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of a byte so that all three states, null, true and false,
        // survive the parcel.
        dest.writeValue(this.isConfine);
        dest.writeString(this.toastMessage);
        dest.writeString(this.messageTop);
        dest.writeString(this.messageBottom);
    }

    public CartConfineBean() {
    }

    protected CartConfineBean(Parcel in) {
        this.isConfine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.toastMessage = in.readString();
        this.messageTop = in.readString();
        this.messageBottom = in.readString();
    }

    public static final Parcelable.Creator<CartConfineBean> CREATOR = new Parcelable.Creator<CartConfineBean>() {
        @Override
        public CartConfineBean createFromParcel(Parcel source) {
            return new CartConfineBean(source);
        }

        @Override
        public CartConfineBean[] newArray(int size) {
            return new CartConfineBean[size];
        }
    };
}

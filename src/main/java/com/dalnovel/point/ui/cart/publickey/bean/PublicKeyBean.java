/*
 * Holds one public key string and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the single field, the protected Parcel constructor reads it back, and
 * CREATOR is the hook the framework uses to rebuild instances and arrays.
 */
package com.dalnovel.point.ui.cart.publickey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class PublicKeyBean extends BaseParcelableBean {

    private String publicKey;

    public PublicKeyBean() {
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.publicKey);
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so any new field must be added to
     * both at the same position.
     */
    protected PublicKeyBean(android.os.Parcel in) {
        this.publicKey = in.readString();
    }

    public static final Parcelable.Creator<PublicKeyBean> CREATOR = new Parcelable.Creator<PublicKeyBean>() {
        @Override
        public PublicKeyBean createFromParcel(android.os.Parcel source) {
            return new PublicKeyBean(source);
        }

        @Override
        public PublicKeyBean[] newArray(int size) {
            return new PublicKeyBean[size];
        }
    };
}

/*
 * Holds a user card id and an int named needUserCardId, and parcels them in a fixed order: the
 * string first, then the int.
 */
package com.dalnovel.point.data.cart.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class DlocalStateBean extends BaseParcelableBean {
    private String userCardId;
    /**
     * This is an int, not a boolean. The class stores and parcels whatever value is set, without
     * mapping it to anything.
     */
    private int needUserCardId;

    public int getNeedUserCardId() {
        return needUserCardId;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setNeedUserCardId(int needUserCardId) {
        this.needUserCardId = needUserCardId;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userCardId);
        dest.writeInt(this.needUserCardId);
    }

    public DlocalStateBean() {
    }

    /**
     * Reads the string and then the int, matching writeToParcel. Swapping the two reads would
     * misread both values.
     */
    protected DlocalStateBean(Parcel in) {
        this.userCardId = in.readString();
        this.needUserCardId = in.readInt();
    }

    public static final Parcelable.Creator<DlocalStateBean> CREATOR = new Parcelable.Creator<DlocalStateBean>() {
        @Override
        public DlocalStateBean createFromParcel(Parcel source) {
            return new DlocalStateBean(source);
        }

        @Override
        public DlocalStateBean[] newArray(int size) {
            return new DlocalStateBean[size];
        }
    };
}

/*
 * Holds one string id as request parameters and makes it Parcelable. The parent RequestParams
 * writes and reads its own state first, then this class adds the id, and the Parcel constructor
 * must read in that same order.
 */
package com.dalnovel.point.ui.category.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CategoryChildMenuRequest extends RequestParams {
    private String recId;

    public CategoryChildMenuRequest(String recId) {
        this.recId = recId;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.recId);
    }

    /**
     * Rebuilds the request from a parcel written by writeToParcel. It reads parent state first and
     * then the id, so a change to either order would misread the parcel.
     */
    public CategoryChildMenuRequest(Parcel in) {
        super(in);
        this.recId = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example when the request travels inside an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<CategoryChildMenuRequest> CREATOR = new Parcelable.Creator<CategoryChildMenuRequest>() {
        @Override
        public CategoryChildMenuRequest createFromParcel(Parcel source) {
            return new CategoryChildMenuRequest(source);
        }

        @Override
        public CategoryChildMenuRequest[] newArray(int size) {
            return new CategoryChildMenuRequest[size];
        }
    };
}

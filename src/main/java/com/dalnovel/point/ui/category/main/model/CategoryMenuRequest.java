/*
 * Holds one string tab id as Parcelable request parameters. The parent RequestParams serialises
 * its own state before this class writes or reads the id.
 */
package com.dalnovel.point.ui.category.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CategoryMenuRequest extends RequestParams {
    private String tabId;

    public CategoryMenuRequest(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tabId);
    }

    /**
     * Must mirror writeToParcel: super(in) consumes the parent fields first, so the next string
     * read is the tab id.
     */
    public CategoryMenuRequest(Parcel in) {
        super(in);
        this.tabId = in.readString();
    }

    public static final Parcelable.Creator<CategoryMenuRequest> CREATOR = new Parcelable.Creator<CategoryMenuRequest>() {
        @Override
        public CategoryMenuRequest createFromParcel(Parcel source) {
            return new CategoryMenuRequest(source);
        }

        @Override
        public CategoryMenuRequest[] newArray(int size) {
            return new CategoryMenuRequest[size];
        }
    };
}

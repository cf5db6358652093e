/*
 * Carries one page type string for a message list view through Android Parcels. writeToParcel
 * writes the superclass data and then the string, and the Parcel constructor reads them in that
 * order. CREATOR builds instances from a Parcel through that constructor.
 */
package com.dalnovel.point.ui.account.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class MessageListViewParamModel extends ViewParamsModel {
    private String pageType;

    public MessageListViewParamModel(String pageType){
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Reads only the page type string, the one field this class adds.
     */
    public void readFromParcel(Parcel in) {
        this.pageType = in.readString();
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pageType);
    }

    /**
     * Reading super(in) first keeps the Parcel position in step with writeToParcel.
     */
    protected MessageListViewParamModel(Parcel in) {
        super(in);
        this.pageType = in.readString();
    }

    public static final Parcelable.Creator<MessageListViewParamModel> CREATOR =
        new Parcelable.Creator<MessageListViewParamModel>() {
            @Override public MessageListViewParamModel createFromParcel(Parcel source) {
                return new MessageListViewParamModel(source);
            }

            @Override public MessageListViewParamModel[] newArray(int size) {
                return new MessageListViewParamModel[size];
            }
        };
}

/*
 * View parameter model that holds a single task type string and can be passed between Android
 * components as a Parcel. The superclass state is written first and the task type after it; the
 * Parcel constructor reads them in the same order, so the two must change together.
 */
package com.dalnovel.point.ui.account.sign.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class SignInViewParamModel extends ViewParamsModel {
    private String taskType;

    public SignInViewParamModel() {
    }

    public String getTaskType() {
        return taskType;
    }

    public void readFromParcel(Parcel parcel) {
        taskType = parcel.readString();
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.taskType);
    }

    protected SignInViewParamModel(Parcel in) {
        super(in);
        this.taskType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<SignInViewParamModel> CREATOR = new Parcelable.Creator<SignInViewParamModel>() {
        @Override
        public SignInViewParamModel createFromParcel(Parcel source) {
            return new SignInViewParamModel(source);
        }

        @Override
        public SignInViewParamModel[] newArray(int size) {
            return new SignInViewParamModel[size];
        }
    };
}

/*
 * Holds the parameters of one activity task (several identifiers, a type, a visit time, a minimum
 * count and a method key) as request parameters, and carries them through a Parcel. writeToParcel
 * first lets RequestParams write its own data, then appends seven fields. The Parcel constructor
 * reads the superclass data and then the same seven fields in the same order, so both sides must
 * change together.
 */
package com.dalnovel.point.ui.others.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class CommonTaskParamBean extends RequestParams {
    private String activitySn;
    private String activityType;
    private String businessActivitySn;
    private String keyMethod;
    private int minNumber;
    private String missionSn;
    private int visitTime;

    public CommonTaskParamBean() {
    }

    public String getActivitySn() {
        return this.activitySn;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public String getBusinessActivitySn() {
        return this.businessActivitySn;
    }

    public String getKeyMethod() {
        return this.keyMethod;
    }

    public int getMinNumber() {
        return this.minNumber;
    }

    public String getMissionSn() {
        return this.missionSn;
    }

    public int getVisitTime() {
        return this.visitTime;
    }

    /**
     * Reads the seven fields in the order writeToParcel appends them, but does not read the
     * superclass data first, so the parcel must already be positioned just past that data when
     * this is called.
     */
    public void readFromParcel(Parcel source) {
        this.activitySn = source.readString();
        this.missionSn = source.readString();
        this.activityType = source.readString();
        this.businessActivitySn = source.readString();
        this.visitTime = source.readInt();
        this.minNumber = source.readInt();
        this.keyMethod = source.readString();
    }

    public void setActivitySn(String activitySn) {
        this.activitySn = activitySn;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBusinessActivitySn(String businessActivitySn) {
        this.businessActivitySn = businessActivitySn;
    }

    public void setKeyMethod(String keyMethod) {
        this.keyMethod = keyMethod;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setMissionSn(String missionSn) {
        this.missionSn = missionSn;
    }

    public void setVisitTime(int visitTime) {
        this.visitTime = visitTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data comes first, and the constructor's super(in) relies on finding it at
        // the start of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.activitySn);
        dest.writeString(this.missionSn);
        dest.writeString(this.activityType);
        dest.writeString(this.businessActivitySn);
        dest.writeInt(this.visitTime);
        dest.writeInt(this.minNumber);
        dest.writeString(this.keyMethod);
    }

    /**
     * Read order must mirror writeToParcel exactly: four strings (activitySn, missionSn,
     * activityType, businessActivitySn), then ints visitTime and minNumber, then keyMethod.
     * Swapping a string read with an int read would misalign every value after it.
     */
    protected CommonTaskParamBean(Parcel in) {
        super(in);
        this.activitySn = in.readString();
        this.missionSn = in.readString();
        this.activityType = in.readString();
        this.businessActivitySn = in.readString();
        this.visitTime = in.readInt();
        this.minNumber = in.readInt();
        this.keyMethod = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which consumes the superclass
     * data before this class's fields.
     */
    public static final Parcelable.Creator<CommonTaskParamBean> CREATOR = new Parcelable.Creator<CommonTaskParamBean>() {
        @Override
        public CommonTaskParamBean[] newArray(int size) {
            return new CommonTaskParamBean[size];
        }

        @Override
        public CommonTaskParamBean createFromParcel(Parcel source) {
            return new CommonTaskParamBean(source);
        }
    };
}

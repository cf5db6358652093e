/*
 * Carries the title, source type, visit time and rec id for the day main activity as a Parcelable.
 * writeToParcel writes the base class fields first and then the four fields in a fixed order. The
 * protected constructor, called by CREATOR, reads them back in that same order.
 */
package com.dalnovel.point.ui.home.mainactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class DayMainActivityViewParams extends ViewParamsModel {

    private String title;
    private int fromType;
    private int visitTime;
    private String recId;

    public DayMainActivityViewParams() {
    }

    public int getFromType() {
        return fromType;
    }

    public String getRecId() {
        return recId;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitTime() {
        return visitTime;
    }

    /**
     * Reads the four fields in the order writeToParcel writes them, without calling into the base
     * class. The parcel must therefore already be positioned at title.
     */
    public void readFromParcel(Parcel in) {
        title = in.readString();
        fromType = in.readInt();
        visitTime = in.readInt();
        recId = in.readString();
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitTime(int visitTime) {
        this.visitTime = visitTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, and the constructor's super(in) call consumes them first.
        // Changing the order here or below breaks reading.
        super.writeToParcel(dest, flags);

        dest.writeString(title);
        dest.writeInt(fromType);
        dest.writeInt(visitTime);
        dest.writeString(recId);
    }

    /**
     * The reads must mirror writeToParcel exactly: string, int, int, string.
     */
    protected DayMainActivityViewParams(Parcel in) {
        super(in);
        title = in.readString();
        fromType = in.readInt();
        visitTime = in.readInt();
        recId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are held.
        return 0;
    }

    /**
     * Android rebuilds these params from a parcel through this static field.
     */
    public static final Parcelable.Creator<DayMainActivityViewParams> CREATOR = new Parcelable.Creator<DayMainActivityViewParams>() {
        @Override
        public DayMainActivityViewParams createFromParcel(Parcel in) {
            return new DayMainActivityViewParams(in);
        }

        @Override
        public DayMainActivityViewParams[] newArray(int size) {
            return new DayMainActivityViewParams[size];
        }
    };
}

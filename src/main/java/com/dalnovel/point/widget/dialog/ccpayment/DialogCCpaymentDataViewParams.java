/*
 * Parcelable parameters for the month/year dialog: the two option lists and a starting index for
 * each wheel. writeToParcel writes the superclass data first and then these four fields, and the
 * Parcel constructor reads them back in that same order. The two must stay matched, or the values
 * will be read into the wrong fields. CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.widget.dialog.ccpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.List;

/**
 *描述：Dialog Fragment ViewParams
 */
public class DialogCCpaymentDataViewParams extends ViewParamsModel {

    private List<String> mouthLish;
    private List<String> yearList;

    /**
     * Indexes into mouthLish and yearList. Nothing here checks them against the list sizes, and
     * both default to 0.
     */
    private int selectPosition;
    private int selectYearPosition;

    public List<String> getMouthLish() {
        return mouthLish;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
    public int getSelectYearPosition() {
        return selectYearPosition;
    }
    public List<String> getYearList() {
        return yearList;
    }

    public void setMouthLish(List<String> mouthLish) {
        this.mouthLish = mouthLish;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
    public void setSelectYearPosition(int selectYearPosition) {
        this.selectYearPosition = selectYearPosition;
    }
    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // an unset list comes back as null.
        dest.writeStringList(this.mouthLish);
        dest.writeStringList(this.yearList);
        dest.writeInt(this.selectPosition);
        dest.writeInt(this.selectYearPosition);
    }

    public DialogCCpaymentDataViewParams() {
    }

    protected DialogCCpaymentDataViewParams(Parcel in) {
        super(in);
        // createStringArrayList builds a new ArrayList, so the restored lists are new objects, not
        // the ones that were written.
        this.mouthLish = in.createStringArrayList();
        this.yearList = in.createStringArrayList();
        this.selectPosition = in.readInt();
        this.selectYearPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DialogCCpaymentDataViewParams> CREATOR = new Parcelable.Creator<DialogCCpaymentDataViewParams>() {
        @Override
        public DialogCCpaymentDataViewParams createFromParcel(Parcel source) {
            return new DialogCCpaymentDataViewParams(source);
        }

        @Override
        public DialogCCpaymentDataViewParams[] newArray(int size) {
            return new DialogCCpaymentDataViewParams[size];
        }
    };
}

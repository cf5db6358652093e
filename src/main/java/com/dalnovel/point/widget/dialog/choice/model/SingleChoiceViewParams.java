/*
 * Carries a dialog's title, choice list, preselected position and wallet flag, and writes them to
 * and reads them from a Parcel so the params can travel in a Bundle or Intent. writeToParcel
 * appends the four fields after the base class data, and the Parcel constructor reads them back
 * after super(in) in the same order.
 */
package com.dalnovel.point.widget.dialog.choice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.List;

public class SingleChoiceViewParams extends ViewParamsModel {

    /**
     * Rebuilds params through the Parcel constructor when a parcel is unmarshalled.
     */
    public static final Parcelable.Creator<SingleChoiceViewParams> CREATOR = new Parcelable.Creator<SingleChoiceViewParams>() {
        @Override
        public SingleChoiceViewParams createFromParcel(Parcel in) {
            return new SingleChoiceViewParams(in);
        }

        @Override
        public SingleChoiceViewParams[] newArray(int size) {
            return new SingleChoiceViewParams[size];
        }
    };

    private int selectPosition;
    private String title;
    private List<String> choiceList;
    private boolean isWallet;

    public SingleChoiceViewParams() {
    }

    /**
     * isWallet stays false with this constructor; set it through setWallet.
     */
    public SingleChoiceViewParams(String title, List<String> choiceList, int selectPosition) {
        this.title = title;
        this.choiceList = choiceList;
        this.selectPosition = selectPosition;
    }

    protected SingleChoiceViewParams(Parcel in) {
        super(in);
        // Read order must match writeToParcel exactly: list, position, title, then wallet byte.
        choiceList = in.createStringArrayList();
        selectPosition = in.readInt();
        title = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isWallet = in.readByte() != 0;
    }

    public void setChoiceList(List<String> choiceList) {
        this.choiceList = choiceList;
    }

    public List<String> getChoiceList() {
        return choiceList;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setWallet(boolean wallet) {
        isWallet = wallet;
    }

    public boolean isWallet() {
        return isWallet;
    }

    /**
     * Reads the same four fields in writeToParcel order, without a base class part.
     */
    public void readFromParcel(Parcel in) {
        choiceList = in.createStringArrayList();
        selectPosition = in.readInt();
        title = in.readString();
        isWallet = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(choiceList);
        dest.writeInt(selectPosition);
        dest.writeString(title);
        dest.writeByte((byte) (isWallet ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

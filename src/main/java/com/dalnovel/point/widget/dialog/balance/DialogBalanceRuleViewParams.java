/*
 * Carries the balance rule dialog's title and image string through a Parcel. writeToParcel writes
 * the parent's fields and then title and img, and the Parcel constructor reads them back in that
 * same order. CREATOR is what Android calls to rebuild the object.
 */
package com.dalnovel.point.widget.dialog.balance;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * What the balance rule dialog shows: its title and the rule image.
 */
public class DialogBalanceRuleViewParams extends ViewParamsModel {
    private String title;
    private String img;

    public DialogBalanceRuleViewParams() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // title and img; changing either order shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(img);
    }

    protected DialogBalanceRuleViewParams(Parcel in) {
        super(in);
        title = in.readString();
        img = in.readString();
    }

    public static final Parcelable.Creator<DialogBalanceRuleViewParams> CREATOR = new Parcelable.Creator<DialogBalanceRuleViewParams>() {
        @Override
        public DialogBalanceRuleViewParams createFromParcel(Parcel source) {
            return new DialogBalanceRuleViewParams(source);
        }

        @Override
        public DialogBalanceRuleViewParams[] newArray(int size) {
            return new DialogBalanceRuleViewParams[size];
        }
    };
}

/*
 * Carries a list of picture strings and a starting index between screens as a Parcelable, on top
 * of the fields ViewParamsModel already parcels. writeToParcel, the Parcel constructor and
 * readFromParcel must all handle the subclass fields in the same order, index then list, after the
 * superclass data. Changing one of them without the others shifts every later read.
 */
package com.dalnovel.point.ui.goods.imagebrowser.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.List;

public class ImageBrowserViewParams extends ViewParamsModel {
    /**
     * pics stays null until it is set or read from a Parcel, and getPics returns the stored list
     * itself, so callers share it.
     */
    private List<String> pics;
    private int index;

    /**
     * CREATOR lets the platform rebuild instances through the protected Parcel constructor;
     * newArray only allocates, leaving each slot null.
     */
    public static final Parcelable.Creator<ImageBrowserViewParams> CREATOR = new Parcelable.Creator<ImageBrowserViewParams>() {
        @Override
        public ImageBrowserViewParams createFromParcel(Parcel source) {
            return new ImageBrowserViewParams(source);
        }

        @Override
        public ImageBrowserViewParams[] newArray(int size) {
            return new ImageBrowserViewParams[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public List<String> getPics() {
        return pics;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.index);
        dest.writeStringList(pics);
    }

    public void readFromParcel(Parcel source) {
        // Reads the superclass fields first, in the order ViewParamsModel writes them, as the
        // Parcel constructor does.
        setViewTraceModel(source.readParcelable(ViewTraceModel.class.getClassLoader()));
        setSpm(source.readString());
        setTypeTask(source.readInt());
        this.index = source.readInt();
        this.pics = source.createStringArrayList();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public ImageBrowserViewParams() {
    }

    protected ImageBrowserViewParams(Parcel in) {
        super(in);
        this.index = in.readInt();
        this.pics = in.createStringArrayList();
    }
}

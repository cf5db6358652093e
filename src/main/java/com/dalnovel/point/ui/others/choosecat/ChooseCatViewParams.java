/*
 * Parcelable input for ActivityChooseCat that carries the list of home categories. The list is
 * written after the base class's fields and read back in that order by the Parcel constructor,
 * which CREATOR uses to rebuild instances.
 */
package com.dalnovel.point.ui.others.choosecat;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.other.entity.HomeCatBean;

import java.util.List;

public class ChooseCatViewParams extends ViewParamsModel {
    private List<HomeCatBean> listHomeCat;

    public ChooseCatViewParams(List<HomeCatBean> listHomeCat) {
        this.listHomeCat = listHomeCat;
    }

    public List<HomeCatBean> getListHomeCat() {
        return listHomeCat;
    }

    public void setListHomeCat(List<HomeCatBean> listHomeCat) {
        this.listHomeCat = listHomeCat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list survives the round trip: writeTypedList records it as null and
        // createTypedArrayList returns null, and the activity handles null in both places it reads
        // the list.
        dest.writeTypedList(this.listHomeCat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChooseCatViewParams() {
    }

    protected ChooseCatViewParams(Parcel in) {
        super(in);
        this.listHomeCat = in.createTypedArrayList(HomeCatBean.CREATOR);
    }

    public static final Parcelable.Creator<ChooseCatViewParams> CREATOR =
            new Parcelable.Creator<ChooseCatViewParams>() {
                @Override
                public ChooseCatViewParams[] newArray(int size) {
                    return new ChooseCatViewParams[size];
                }

                @Override
                public ChooseCatViewParams createFromParcel(Parcel source) {
                    return new ChooseCatViewParams(source);
                }
            };
}

/*
 * Wraps a list of CategoryThirdChildBean items together with a current position in that list, and
 * parcels both. The list is written first through CategoryThirdChildBean.CREATOR and curIndex
 * follows. The Parcel constructor reads them back in that same order.
 */
package com.dalnovel.point.ui.category.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class CategoryThirdAdBean extends BaseParcelableBean {
    private ArrayList<CategoryThirdChildBean> adList;
    /**
     * Position in adList; starts at 0, and this class does not check it against the size of the
     * list.
     */
    private int curIndex = 0;

    public CategoryThirdAdBean() {
    }

    public ArrayList<CategoryThirdChildBean> getAdList() {
        return adList;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setAdList(ArrayList<CategoryThirdChildBean> adList) {
        this.adList = adList;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.adList);
        dest.writeInt(this.curIndex);
    }

    public static final Parcelable.Creator<CategoryThirdAdBean> CREATOR = new Parcelable.Creator<CategoryThirdAdBean>() {
        @Override
        public CategoryThirdAdBean createFromParcel(Parcel source) {
            return new CategoryThirdAdBean(source);
        }

        @Override
        public CategoryThirdAdBean[] newArray(int size) {
            return new CategoryThirdAdBean[size];
        }
    };

    public CategoryThirdAdBean(Parcel parcel) {
        // Yields null if a null list was parceled, so getAdList can return null after a round
        // trip.
        this.adList = parcel.createTypedArrayList(CategoryThirdChildBean.CREATOR);
        this.curIndex = parcel.readInt();
    }
}

/*
 * Carries one item count as a Parcelable: writeToParcel stores it as a single int, and the
 * protected Parcel constructor, reached through CREATOR, reads that int back.
 */
package com.dalnovel.point.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;

public class SkuAddCallBackModel extends BaseParcelableModel {

    private int num;

    public SkuAddCallBackModel() {

    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
    }

    /**
     * Reads exactly what writeToParcel wrote. If fields are added, both methods must read and
     * write them in the same order.
     */
    protected SkuAddCallBackModel(Parcel in) {
        this.num = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle use this to rebuild instances. newArray lets typed arrays be created.
     */
    public static final Parcelable.Creator<SkuAddCallBackModel> CREATOR = new Parcelable.Creator<SkuAddCallBackModel>() {
        @Override
        public SkuAddCallBackModel createFromParcel(Parcel source) {
            return new SkuAddCallBackModel(source);
        }

        @Override
        public SkuAddCallBackModel[] newArray(int size) {
            return new SkuAddCallBackModel[size];
        }
    };
}

/*
 * Carries one OnlinePayAdBean as the view parameters of the member level-up dialog, added to the
 * parent ViewParamsModel's data. writeToParcel writes the parent's fields and then the bean. The
 * Parcel constructor reads them in the same order, so new fields must go into both methods at
 * matching positions.
 */
package com.dalnovel.point.ui.account.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

public class MemberLeveUpViewParamModel extends ViewParamsModel {
    private OnlinePayAdBean bean;

    public OnlinePayAdBean getBean() {
        return bean;
    }

    public void setBean(OnlinePayAdBean bean) {
        this.bean = bean;
    }

    public void readFromParcel(Parcel source) {
        // The bean's own class loader is passed so the parcel can instantiate OnlinePayAdBean; a
        // null bean written by writeParcelable comes back as null here.
        this.bean = source.readParcelable(OnlinePayAdBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.bean, flags);
    }

    public MemberLeveUpViewParamModel() {
    }

    /**
     * super(in) must run first because the parent's fields sit ahead of the bean in the parcel.
     */
    protected MemberLeveUpViewParamModel(Parcel in) {
        super(in);
        this.bean = in.readParcelable(OnlinePayAdBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MemberLeveUpViewParamModel> CREATOR = new Parcelable.Creator<MemberLeveUpViewParamModel>() {
        @Override
        public MemberLeveUpViewParamModel createFromParcel(Parcel source) {
            return new MemberLeveUpViewParamModel(source);
        }

        @Override
        public MemberLeveUpViewParamModel[] newArray(int size) {
            return new MemberLeveUpViewParamModel[size];
        }
    };
}

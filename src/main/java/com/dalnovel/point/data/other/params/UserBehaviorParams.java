/*
 * Bundles a network state string with a list of user behavior tracking records for an upload
 * request, and moves both through an Android Parcel after the base RequestParams fields. The
 * records are written and rebuilt as a typed list using UserBehaviorBean's CREATOR.
 */
package com.dalnovel.point.data.other.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;

import java.util.List;

public class UserBehaviorParams extends RequestParams {

    public static final Parcelable.Creator<UserBehaviorParams> CREATOR = new Parcelable.Creator<UserBehaviorParams>() {

        @Override
        public UserBehaviorParams[] newArray(int size) {
            return new UserBehaviorParams[size];
        }

        @Override
        public UserBehaviorParams createFromParcel(Parcel in) {
            return new UserBehaviorParams(in);
        }

    };

    /**
     * 网络状态
     */
    private String network;

    /**
     * 用户行为数据埋点日志集合
     */
    private List<UserBehaviorBean> behaviors;

    public UserBehaviorParams() {
    }

    public List<UserBehaviorBean> getBehaviors() {
        return behaviors;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * Reads only this class's two fields and not the base data, so the Parcel must already be past
     * the base RequestParams fields when this is called.
     */
    public void readFromParcel(Parcel in) {
        this.network = in.readString();
        this.behaviors = in.createTypedArrayList(UserBehaviorBean.CREATOR);
    }

    public void setBehaviors(List<UserBehaviorBean> behaviors) {
        this.behaviors = behaviors;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.network);
        // writeTypedList writes a count followed by each bean's own parcel data. A null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.behaviors);
    }

    protected UserBehaviorParams(Parcel in) {
        super(in);
        this.network = in.readString();
        this.behaviors = in.createTypedArrayList(UserBehaviorBean.CREATOR);
    }


}

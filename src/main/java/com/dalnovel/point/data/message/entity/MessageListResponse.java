/*
 * Wraps one list of MessageListBean items so the whole list can be passed as a single Parcelable.
 */
package com.dalnovel.point.data.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class MessageListResponse extends BaseParcelableBean {

    /**
     * May be null if never set; parcelling keeps null distinct from an empty list.
     */
    private List<MessageListBean> datas;

    public List<MessageListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MessageListBean> datas) {
        this.datas = datas;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores each element without its class name, so reading back depends on
        // MessageListBean.CREATOR; a null list is written as a -1 count.
        dest.writeTypedList(this.datas);
    }

    public MessageListResponse() {
    }

    protected MessageListResponse(Parcel in) {
        // Rebuilds each element through MessageListBean.CREATOR; the -1 count written for a null
        // list yields null here, not an empty list.
        this.datas = in.createTypedArrayList(MessageListBean.CREATOR);
    }

    public static final Parcelable.Creator<MessageListResponse> CREATOR = new Parcelable.Creator<MessageListResponse>() {
        @Override
        public MessageListResponse createFromParcel(Parcel source) {
            return new MessageListResponse(source);
        }

        @Override
        public MessageListResponse[] newArray(int size) {
            return new MessageListResponse[size];
        }
    };
}

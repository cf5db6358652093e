/*
 * Carries the arguments for a message list view through Android Parcels: an optional Integer type,
 * a position and a count, each with a getter and a setter. writeToParcel writes the superclass
 * data and then type, position and count. The Parcel constructor reads them back in that same
 * order, so the two must change together. CREATOR turns a Parcel into an instance through that
 * constructor.
 */
package com.dalnovel.point.ui.account.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class MessageListParams extends ViewParamsModel {

    /**
     * Boxed so that a missing type can stay null; writeValue and readValue carry that null through
     * a Parcel.
     */
    private Integer type;
    private int position;
    /**
     * Stays 0 unless the three-argument constructor or setCount supplies it.
     */
    private int count;

    public MessageListParams() {}

    public MessageListParams(Integer type, int position){
        this.type = type;
        this.position = position;
    }

    public MessageListParams(Integer type, int position, int count){
        this.type = type;
        this.position = position;
        this.count = count;
    }

    public MessageListParams(Integer type){
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Refills type, position and count from the Parcel in the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.position = in.readInt();
        this.count = in.readInt();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.type);
        dest.writeInt(this.position);
        dest.writeInt(this.count);
    }

    protected MessageListParams(Parcel in) {
        super(in);
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.position = in.readInt();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<MessageListParams> CREATOR =
        new Parcelable.Creator<MessageListParams>() {
            @Override public MessageListParams createFromParcel(Parcel source) {
                return new MessageListParams(source);
            }

            @Override public MessageListParams[] newArray(int size) {
                return new MessageListParams[size];
            }
        };
}

/*
 * Describes one message category: an icon, a name, a description, a numeric type and a count.
 * These are parcelled as three strings followed by two ints. The Parcel constructor reads them in
 * the order writeToParcel writes them, and CREATOR hands Parcel that constructor.
 */
package com.dalnovel.point.data.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class MessageTypeBean extends BaseParcelableBean {
    private String icon;
    private String typeName;
    private String messageDescription;
    /**
     * Plain int code; this class gives no meaning to any value.
     */
    private int type;
    /**
     * Starts at 0 on a new instance until setCount or unparcelling sets it.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written before the ints, and the constructor below depends on that order, so
        // keep both sides in step when adding a field.
        dest.writeString(this.icon);
        dest.writeString(this.typeName);
        dest.writeString(this.messageDescription);
        dest.writeInt(this.type);
        dest.writeInt(this.count);


    }

    public MessageTypeBean() {
    }

    /**
     * Reads icon, typeName, messageDescription, type and count in exactly the written order; a
     * null string written above comes back as null.
     */
    protected MessageTypeBean(Parcel in) {
        this.icon = in.readString();
        this.typeName = in.readString();
        this.messageDescription = in.readString();
        this.type = in.readInt();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<MessageTypeBean> CREATOR = new Parcelable.Creator<MessageTypeBean>() {
        @Override
        public MessageTypeBean createFromParcel(Parcel source) {
            return new MessageTypeBean(source);
        }

        @Override
        public MessageTypeBean[] newArray(int size) {
            return new MessageTypeBean[size];
        }
    };
}

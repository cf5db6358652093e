/*
 * Represents one review tag, an int id plus its text, with a selection flag for the UI. Only recId
 * and content are written to the Parcel. isSelect therefore lives only on the instance where it
 * was set and reads as false on any copy made through CREATOR.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ReviewLabelBean extends BaseParcelableBean {
    private int recId;
    private String content;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean isSelect;

    public ReviewLabelBean() {
    }


    protected ReviewLabelBean(Parcel in) {
        recId = in.readInt();
        content = in.readString();
    }

    public static final Creator<ReviewLabelBean> CREATOR = new Creator<ReviewLabelBean>() {
        @Override
        public ReviewLabelBean createFromParcel(Parcel in) {
            return new ReviewLabelBean(in);
        }

        @Override
        public ReviewLabelBean[] newArray(int size) {
            return new ReviewLabelBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getRecId() {
        return recId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes just the id and then the text, the exact order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recId);
        dest.writeString(content);
    }
}

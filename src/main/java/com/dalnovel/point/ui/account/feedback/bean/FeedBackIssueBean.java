/*
 * A parcelable entry for a list of feedback issues, with a nullable integer key, display text and
 * a checked flag that the UI can toggle. writeToParcel, the Parcel constructor used by CREATOR and
 * readFromParcel all use the fixed field order key, text, checked.
 */
package com.dalnovel.point.ui.account.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class FeedBackIssueBean extends BaseParcelableBean {

    private Integer key;
    private String text;

    private boolean isChecked;

    public FeedBackIssueBean() {
    }

    /**
     * Unboxes the nullable key and returns 0 when no key was set or a null was parceled, so this
     * getter does not throw on a missing key.
     */
    public int getKey() {
        return key == null ? 0 : key;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Refills an existing instance. It must read in the order writeToParcel wrote, or every field
     * after a mismatch would shift.
     */
    public void readFromParcel(Parcel in) {
        key = (Integer) in.readValue(Integer.class.getClassLoader());
        text = in.readString();
        isChecked = in.readByte() != 0;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null key as null, which writeInt could not. The flag goes out as a
        // single byte, 1 for true, and is read back as true for any nonzero byte.
        dest.writeValue(key);
        dest.writeString(text);
        dest.writeByte(isChecked ? (byte) 1 : 0);
    }

    protected FeedBackIssueBean(Parcel in) {
        key = (Integer) in.readValue(Integer.class.getClassLoader());
        text = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedBackIssueBean> CREATOR = new Parcelable.Creator<FeedBackIssueBean>() {
        @Override
        public FeedBackIssueBean createFromParcel(Parcel source) {
            return new FeedBackIssueBean(source);
        }

        @Override
        public FeedBackIssueBean[] newArray(int size) {
            return new FeedBackIssueBean[size];
        }
    };
}

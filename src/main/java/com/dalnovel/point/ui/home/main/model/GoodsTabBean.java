/*
 * Holds a goods tab as a Parcelable bean: an int tab id, a tab name and a type string. The Parcel
 * form is those three fields in declared order, with no parent data before them.
 */
package com.dalnovel.point.ui.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class GoodsTabBean extends BaseParcelableBean {

    /**
     * A primitive int, so a tab that was never set reports id 0. tabName and type stay null until
     * set.
     */
    private int tabId;
    private String tabName;
    private String type;

    public GoodsTabBean() {
    }

    public int getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public String getType() {
        return type;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Order is tabId, tabName, type. The Parcel constructor reads the same three in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tabId);
        dest.writeString(this.tabName);
        dest.writeString(this.type);
    }

    /**
     * Reads positionally, so this must stay in step with writeToParcel.
     */
    protected GoodsTabBean(Parcel in) {
        this.tabId = in.readInt();
        this.tabName = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild tabs through the protected constructor.
     */
    public static final Parcelable.Creator<GoodsTabBean> CREATOR = new Parcelable.Creator<GoodsTabBean>() {
        @Override
        public GoodsTabBean createFromParcel(Parcel source) {
            return new GoodsTabBean(source);
        }

        @Override
        public GoodsTabBean[] newArray(int size) {
            return new GoodsTabBean[size];
        }
    };
}

/*
 * Holds what a web page asks for when it goes back: how many pages to step back, whether to
 * refresh on return, and callback, action and type strings. It can be built empty and filled
 * through setters, or built in one step with the five-argument constructor, and it is passed
 * between components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: backNum, action, type, the refresh flag, then callBack. A new field
 * must go at the same position on both sides, or every later field is read wrongly.
 */
package com.dalnovel.point.ui.others.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.BaseParcelableModel;

/**
 * 跟h5商量定义的数据模型
 */
public class WebViewBackModel extends BaseParcelableModel {

    /**
     * The Android runtime uses this to rebuild single instances and arrays from a parcel, and it
     * delegates to the protected parcel constructor.
     */
    public static final Parcelable.Creator<WebViewBackModel> CREATOR = new Parcelable.Creator<WebViewBackModel>() {
        @Override
        public WebViewBackModel createFromParcel(Parcel in) {
            return new WebViewBackModel(in);
        }

        @Override
        public WebViewBackModel[] newArray(int size) {
            return new WebViewBackModel[size];
        }
    };
    /**
     * 返回时刷新
     */
    private boolean isRefresh;
    /**
     * 回退的层数
     */
    private int backNum;
    /**
     * h5传入的回调
     */
    private String callBack;
    /**
     * h5传入的行为
     */
    private String action;
    /**
     * h5传入的类型
     */
    private String type;

    public WebViewBackModel() {
    }

    public int getBackNum() {
        return backNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public String getCallBack() {
        return callBack;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The argument order differs from the field declaration order but matches the parcel order.
     */
    public WebViewBackModel(int backNum, String action, String type, boolean isRefresh, String callBack) {
        this.backNum = backNum;
        this.action = action;
        this.type = type;
        this.isRefresh = isRefresh;
        this.callBack = callBack;
    }

    protected WebViewBackModel(Parcel in) {
        backNum = in.readInt();
        action = in.readString();
        type = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, to match writeToParcel, and
        // any non-zero byte reads back as true.
        isRefresh = in.readByte() != 0;
        callBack = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backNum);
        dest.writeString(action);
        dest.writeString(type);
        dest.writeByte((byte) (isRefresh ? 1 : 0));
        dest.writeString(callBack);
    }
}

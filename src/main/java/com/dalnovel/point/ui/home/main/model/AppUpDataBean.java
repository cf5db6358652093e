/*
 * Holds an app update record as a Parcelable bean: an int Android version code, an update template
 * string and a version name string. The no-argument constructor and setters fill it field by
 * field. The Parcel form is those three fields in the order androidCode, updateTemplate,
 * appVersion.
 */
package com.dalnovel.point.ui.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class AppUpDataBean extends BaseParcelableBean {
    private int androidCode;
    private String updateTemplate;
    private String appVersion;

    public AppUpDataBean() {
    }

    public int getAndroidCode() {
        return androidCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUpdateTemplate() {
        return updateTemplate;
    }

    public void setAndroidCode(int androidCode) {
        this.androidCode = androidCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUpdateTemplate(String updateTemplate) {
        this.updateTemplate = updateTemplate;
    }

    /**
     * No parent data is written here, and the Parcel constructor reads none back. Both sides
     * therefore cover exactly these three fields and must keep the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.androidCode);
        dest.writeString(this.updateTemplate);
        dest.writeString(this.appVersion);
    }

    protected AppUpDataBean(Parcel in) {
        this.androidCode = in.readInt();
        this.updateTemplate = in.readString();
        this.appVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds the bean through the protected Parcel constructor. newArray only allocates
     * an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<AppUpDataBean> CREATOR = new Parcelable.Creator<AppUpDataBean>() {
        @Override
        public AppUpDataBean createFromParcel(Parcel source) {
            return new AppUpDataBean(source);
        }

        @Override
        public AppUpDataBean[] newArray(int size) {
            return new AppUpDataBean[size];
        }
    };
}

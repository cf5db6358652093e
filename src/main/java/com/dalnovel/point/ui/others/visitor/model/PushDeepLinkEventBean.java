/*
 * Event payload passed between the routing activities and the event bus receiver, carrying a deep
 * link, an optional push task id and a source type (1 outside link, 2 push). It is Parcelable so
 * it can also travel in a Bundle.
 */
package com.dalnovel.point.ui.others.visitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class PushDeepLinkEventBean extends BaseParcelableBean {
    /**
     * deepLink
     */
    private String deepLink;
    /**
     * pushLabel + "PUSHJOINER" + clickParam
     */
    private String taskId;

    /**
     * 1 外链，2 推送
     */
    private int type;

    /**
     * Leaves both strings null and type 0, which matches neither documented type.
     */
    public PushDeepLinkEventBean() {
    }

    /**
     * A bare link becomes type 1 with an empty task id.
     */
    public PushDeepLinkEventBean(String deepLink) {
        this(deepLink, 1);
    }

    /**
     * A link plus a task id marks a push event, type 2.
     */
    public PushDeepLinkEventBean(String deepLink, String taskId) {
        this(deepLink, taskId, 2);
    }

    public PushDeepLinkEventBean(String deepLink, int type) {
        this(deepLink, "", type);
    }

    public PushDeepLinkEventBean(String deepLink, String taskId, int type) {
        this.deepLink = deepLink;
        this.taskId = taskId;
        this.type = type;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deepLink);
        dest.writeString(this.taskId);
        dest.writeInt(this.type);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (deepLink, taskId, type);
     * changing one order without the other scrambles the fields.
     */
    protected PushDeepLinkEventBean(Parcel in) {
        this.deepLink = in.readString();
        this.taskId = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PushDeepLinkEventBean> CREATOR = new Parcelable.Creator<PushDeepLinkEventBean>() {
        @Override
        public PushDeepLinkEventBean createFromParcel(Parcel source) {
            return new PushDeepLinkEventBean(source);
        }

        @Override
        public PushDeepLinkEventBean[] newArray(int size) {
            return new PushDeepLinkEventBean[size];
        }
    };
}

/*
 * Carries one message row: identifiers, template code, title, body, deep link, language and read
 * values, creation time and an optional page title. Instances travel as Parcelables. writeToParcel
 * lays the fields out in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. getDisplayTitle is the one derived value and chooses between
 * pageTitle and title.
 */
package com.dalnovel.point.data.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class MessageListBean extends BaseParcelableBean {
    private String messageId;
    private String userId;
    private String templateCode;
    private String title;
    private String content;
    private String deepLink;
    /**
     * Stored and parcelled as a plain int; nothing in this class checks its range or gives a value
     * a meaning.
     */
    private int lang;
    /**
     * Kept as an int rather than a boolean, so callers compare it against their own values; a new
     * instance starts at 0.
     */
    private int isRead;
    /**
     * Parcelled with writeLong/readLong, so the full 64-bit value survives the round trip.
     */
    private long gmtCreated;
    /**
     * Optional override for the shown title, consulted by getDisplayTitle.
     */
    private String pageTitle;
    public String getPageTitle() {
        return pageTitle;
    }
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
    /**
     * Shows title when StringUtils.isEmpty returns true for pageTitle, and pageTitle
     * otherwise. Either value can be null if the server left it out.
     */
    public String getDisplayTitle(){
        return StringUtils.isEmpty(pageTitle)
                ? title:pageTitle;
    }
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isReady) {
        this.isRead = isReady;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the whole wire format: strings first, then lang, isRead and gmtCreated,
     * then pageTitle last. The Parcel constructor must read the same slots in the same sequence,
     * so adding, removing or reordering a line here without the matching change there shifts every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(userId);
        dest.writeString(templateCode);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(deepLink);
        dest.writeString(content);

        dest.writeInt(lang);
        dest.writeInt(isRead);
        dest.writeLong(gmtCreated);
        dest.writeString(pageTitle);
    }

    public MessageListBean() {
    }

    /**
     * Mirrors writeToParcel slot for slot. A mismatch does not fail by name, since Parcel slots
     * carry no field names; it fills fields with the wrong data instead.
     */
    protected MessageListBean(Parcel in) {
        this.messageId = in.readString();
        this.userId = in.readString();
        this.templateCode = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.deepLink = in.readString();
        this.content = in.readString();

        this.lang = in.readInt();
        this.isRead = in.readInt();
        this.gmtCreated = in.readLong();
        this.pageTitle = in.readString();
    }

    /**
     * Used by Parcel, and by MessageListResponse through createTypedArrayList, to rebuild
     * instances; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<MessageListBean> CREATOR = new Parcelable.Creator<MessageListBean>() {
        @Override
        public MessageListBean createFromParcel(Parcel source) {
            return new MessageListBean(source);
        }

        @Override
        public MessageListBean[] newArray(int size) {
            return new MessageListBean[size];
        }
    };
}

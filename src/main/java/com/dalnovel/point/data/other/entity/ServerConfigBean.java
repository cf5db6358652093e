/*
 * Holds a set of configuration values: country, currency, phone rules, shipping totals, style and
 * test flags, the wa message options, and nested currency and language lists. The parceled fields
 * travel between Android components as a Parcel. writeToParcel writes a fixed sequence, the Parcel
 * constructor reads the same sequence back, and CREATOR links the two for readers.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class ServerConfigBean extends BaseParcelableBean {

    /**
     * This is a nullable Boolean, so it has three states: true, false and unset. getOpenWaMessage
     * treats unset as false.
     */
    private Boolean isOpenWaMessage;/**wa开关**/
    private String waShowMessage;/**wa显示的消息**/
    private String waMessageSendAccount;/**wa消息发送的账号**/
    private String waSendMessage;/**wa要发送的消息**/
    private String currency;
    private String phoneCode;
    private int phoneLength;
    private int countryId;
    private String countryName;
    private double shippingTotal;
    private double freeShippingTotal;
    private String countryCode;
    private String imageHost;
    private int addressLevel;

    private int styleId;
    private int iconId;
    private String abType;
    private int checkBehaviorReport;
    private int liveChat;
    private String checkoutAb;
    private String styleLinkUrl;

    /**
     * Either list may be null. The Parcel methods used for them carry null across, so readers must
     * still check before iterating.
     */
    private List<CurrencyBean> currencyList;
    private List<LanguageBean> languageList;

    /**
     * registerType, phoneReg, homeShowCat and homeCatCode are parceled out of their declaration
     * order, after the style fields and the lists. Their position in the Parcel follows
     * writeToParcel, not this layout.
     */
    private int registerType;
    private String phoneReg;
    private int homeShowCat;
    private String homeCatCode;
    private AbTestConfig abTestConfig;

    public AbTestConfig getAbTestConfig() {
        return abTestConfig;
    }

    public void setAbTestConfig(AbTestConfig abTestConfig) {
        this.abTestConfig = abTestConfig;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleLinkUrl() {
        return styleLinkUrl;
    }

    public String getAbType() {
        return abType;
    }

    public int getAddressLevel() {
        return addressLevel;
    }

    public int getCheckBehaviorReport() {
        return checkBehaviorReport;
    }

    public String getCheckoutAb() {
        return checkoutAb;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public List<CurrencyBean> getCurrencyList() {
        return currencyList;
    }

    public double getFreeShippingTotal() {
        return freeShippingTotal;
    }

    public String getHomeCatCode() {
        return homeCatCode;
    }

    public int getHomeShowCat() {
        return homeShowCat;
    }

    public int getIconId() {
        return iconId;
    }

    public String getImageHost() {
        return imageHost;
    }

    public List<LanguageBean> getLanguageList() {
        return languageList;
    }

    public int getLiveChat() {
        return liveChat;
    }

    /**
     * Returns false rather than null when the flag was never set, so callers can unbox the result
     * without a null check.
     */
    public Boolean getOpenWaMessage() {
        return isOpenWaMessage != null && isOpenWaMessage;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public int getPhoneLength() {
        return phoneLength;
    }

    public String getPhoneReg() {
        return phoneReg;
    }

    public int getRegisterType() {
        return registerType;
    }

    public double getShippingTotal() {
        return shippingTotal;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleLinkUrl(String styleLinkUrl) {
        this.styleLinkUrl = styleLinkUrl;
    }

    public void setAbType(String abType) {
        this.abType = abType;
    }

    public void setAddressLevel(int addressLevel) {
        this.addressLevel = addressLevel;
    }

    public void setCheckBehaviorReport(int checkBehaviorReport) {
        this.checkBehaviorReport = checkBehaviorReport;
    }

    public void setCheckoutAb(String checkoutAb) {
        this.checkoutAb = checkoutAb;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyList(List<CurrencyBean> currencyList) {
        this.currencyList = currencyList;
    }

    public void setFreeShippingTotal(double freeShippingTotal) {
        this.freeShippingTotal = freeShippingTotal;
    }

    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }

    public void setHomeShowCat(int homeShowCat) {
        this.homeShowCat = homeShowCat;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setImageHost(String imageHost) {
        this.imageHost = imageHost;
    }

    public void setLanguageList(List<LanguageBean> languageList) {
        this.languageList = languageList;
    }

    public void setLiveChat(int liveChat) {
        this.liveChat = liveChat;
    }

    /**
     * Accepts null. The getter reports null as false, but the Parcel keeps it as null.
     */
    public void setOpenWaMessage(Boolean openWaMessage) {
        isOpenWaMessage = openWaMessage;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    public void setPhoneReg(String phoneReg) {
        this.phoneReg = phoneReg;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public void setShippingTotal(double shippingTotal) {
        this.shippingTotal = shippingTotal;
    }

    public String getWaMessageSendAccount() {
        return waMessageSendAccount;
    }

    public String getWaSendMessage() {
        return waSendMessage;
    }

    public String getWaShowMessage() {
        return waShowMessage;
    }

    public void setWaMessageSendAccount(String waMessageSendAccount) {
        this.waMessageSendAccount = waMessageSendAccount;
    }

    public void setWaSendMessage(String waSendMessage) {
        this.waSendMessage = waSendMessage;
    }

    public void setWaShowMessage(String waShowMessage) {
        this.waShowMessage = waShowMessage;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor reads the same fields in
        // the same sequence. Swapping two ints such as phoneLength and countryId would silently
        // swap their values. A mismatch between a string and an int would misalign every later
        // read.
        dest.writeString(this.currency);
        dest.writeString(this.phoneCode);
        dest.writeInt(this.phoneLength);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeDouble(this.shippingTotal);
        dest.writeDouble(this.freeShippingTotal);
        dest.writeString(this.countryCode);
        dest.writeString(this.imageHost);
        dest.writeInt(this.addressLevel);
        // Each list is written as a length followed by its items, using each item's own
        // writeToParcel. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.currencyList);
        dest.writeTypedList(this.languageList);
        dest.writeString(this.phoneReg);
        dest.writeInt(this.homeShowCat);
        dest.writeInt(this.styleId);
        dest.writeInt(this.iconId);
        dest.writeString(this.abType);
        dest.writeInt(this.checkBehaviorReport);
        dest.writeInt(this.liveChat);
        dest.writeString(this.checkoutAb);
        dest.writeString(this.styleLinkUrl);
        dest.writeString(this.homeCatCode);
        dest.writeInt(this.registerType);
        // writeValue is used instead of writeInt because the Boolean may be null. It records a
        // type tag, so null, true and false all come back as written.
        dest.writeValue(this.isOpenWaMessage);
        dest.writeString(this.waShowMessage);
        dest.writeString(this.waMessageSendAccount);
        dest.writeString(this.waSendMessage);
    }

    /**
     * Leaves every field at its default: null references, zero numbers and an unset wa flag.
     */
    public ServerConfigBean() {
    }

    /**
     * Reads fields strictly in writeToParcel's order. A new field needs its read inserted at the
     * matching position here and its write in writeToParcel.
     */
    protected ServerConfigBean(Parcel in) {
        this.currency = in.readString();
        this.phoneCode = in.readString();
        this.phoneLength = in.readInt();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.shippingTotal = in.readDouble();
        this.freeShippingTotal = in.readDouble();
        this.countryCode = in.readString();
        this.imageHost = in.readString();
        this.addressLevel = in.readInt();
        // Each item is rebuilt with its element type's CREATOR, and the items are collected into a
        // new ArrayList.
        this.currencyList = in.createTypedArrayList(CurrencyBean.CREATOR);
        this.languageList = in.createTypedArrayList(LanguageBean.CREATOR);
        this.phoneReg = in.readString();
        this.homeShowCat = in.readInt();
        this.styleId = in.readInt();
        this.iconId = in.readInt();
        this.abType = in.readString();
        this.checkBehaviorReport = in.readInt();
        this.liveChat = in.readInt();
        this.checkoutAb = in.readString();
        this.styleLinkUrl = in.readString();
        this.homeCatCode = in.readString();
        this.registerType = in.readInt();
        // readValue returns Object, so the cast is needed. The Boolean class loader is enough
        // because the stored value is a platform type.
        this.isOpenWaMessage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.waShowMessage = in.readString();
        this.waMessageSendAccount = in.readString();
        this.waSendMessage = in.readString();
    }

    /**
     * Parcel readers use this to rebuild a config through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ServerConfigBean> CREATOR = new Parcelable.Creator<ServerConfigBean>() {
        @Override
        public ServerConfigBean createFromParcel(Parcel source) {
            return new ServerConfigBean(source);
        }

        @Override
        public ServerConfigBean[] newArray(int size) {
            return new ServerConfigBean[size];
        }
    };
}

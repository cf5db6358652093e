/*
 * Mutable address record that extends RequestParams and can be passed between components as a
 * Parcelable. It holds names, coordinates, region names and ids, phone numbers, timestamps, flags
 * and a completeness status with its message. writeToParcel writes the parent's data first and
 * then every field in a fixed order. The Parcel constructor reads the parent's part through
 * super(in) and then reads the fields in the same order, and CREATOR uses that constructor to
 * rebuild instances. A field that is added must go at the same position in both methods.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class AddressBean extends RequestParams {

    /**
     * Boxed Long so that the id can be null; it is parcelled with writeValue, which records the
     * type and a possible null.
     */
    private Long addressId;
    private String firstName;
    private String lastName;
    private double longitude;
    private double latitude;
    private String countryName;
    private String provinceName;
    private int provinceId;
    private String cityName;
    private int cityId;
    private String districtName;
    private int districtId;
    private String nearRemark;
    private String defaultAddress;
    private String userPhone;
    private String userTel;
    /**
     * Both timestamps are int and go through the parcel with writeInt and readInt.
     */
    private int createTime;
    private int updateTime;
    /**
     * Values come from the DEFAULT constants, where TRUE is 0 and FALSE is 1; nothing in this
     * class checks that a stored value is one of them.
     */
    @DEFAULT
    private int isDefault;
    private int delFalg;
    private String phoneCountryCode;
    private String telCountryCode;
    private String zipCode;
    private int completeStatus;
    private String completeMessage;
    private String waNumber;

    public Long getAddressId() {
        return addressId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompleteMessage() {
        return completeMessage;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public int getDelFalg() {
        return delFalg;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getLastName() {
        return lastName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNearRemark() {
        return nearRemark;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTelCountryCode() {
        return telCountryCode;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getWaNumber() {
        return waNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompleteMessage(String completeMessage) {
        this.completeMessage = completeMessage;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDelFalg(int delFalg) {
        this.delFalg = delFalg;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNearRemark(String nearRemark) {
        this.nearRemark = nearRemark;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTelCountryCode(String telCountryCode) {
        this.telCountryCode = telCountryCode;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setWaNumber(String waNumber) {
        this.waNumber = waNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public AddressBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly. Swapping two reads of the same type, such as
     * provinceId and cityId, silently exchanges their values without an error.
     */
    protected AddressBean(Parcel in) {
        // super(in) has to run first, because super.writeToParcel put the parent's data at the
        // front of the parcel.
        super(in);
        // readValue with Long's class loader returns null if null was written, so the id keeps its
        // absence through the parcel.
        this.addressId = (Long) in.readValue(Long.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.countryName = in.readString();
        this.provinceName = in.readString();
        this.provinceId = in.readInt();
        this.cityName = in.readString();
        this.cityId = in.readInt();
        this.districtName = in.readString();
        this.districtId = in.readInt();
        this.nearRemark = in.readString();
        this.defaultAddress = in.readString();
        this.userPhone = in.readString();
        this.userTel = in.readString();
        this.createTime = in.readInt();
        this.updateTime = in.readInt();
        this.isDefault = in.readInt();
        this.delFalg = in.readInt();
        this.phoneCountryCode = in.readString();
        this.telCountryCode = in.readString();
        this.zipCode = in.readString();
        this.completeStatus = in.readInt();
        this.completeMessage = in.readString();
        this.waNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written before this class's fields so that the constructor's
        // super(in) reads the matching bytes.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.addressId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.countryName);
        dest.writeString(this.provinceName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.cityName);
        dest.writeInt(this.cityId);
        dest.writeString(this.districtName);
        dest.writeInt(this.districtId);
        dest.writeString(this.nearRemark);
        dest.writeString(this.defaultAddress);
        dest.writeString(this.userPhone);
        dest.writeString(this.userTel);
        dest.writeInt(this.createTime);
        dest.writeInt(this.updateTime);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.delFalg);
        dest.writeString(this.phoneCountryCode);
        dest.writeString(this.telCountryCode);
        dest.writeString(this.zipCode);
        dest.writeInt(this.completeStatus);
        dest.writeString(this.completeMessage);
        dest.writeString(this.waNumber);
    }

    @Override
    public int describeContents() {
        // Zero means the contents carry no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to unparcel the class; createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    /**
     * Groups the allowed isDefault values; in the shown code it only carries these constants and
     * applies no check.
     */
    public @interface DEFAULT {
        int TRUE = 0;
        int FALSE = 1;
    }
}

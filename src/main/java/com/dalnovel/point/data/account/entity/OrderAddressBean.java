/*
 * Carries the delivery address and contact data of one order and copies it through a Parcel:
 * names, coordinates kept as strings, country, province, city and district names with their
 * numeric ids, phones and two long timestamps. writeToParcel and the Parcel constructor list the
 * twenty-one fields in one fixed order, and that order is the only contract the two sides share.
 * OrderBean nests an instance of this class inside its own parcel data.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class OrderAddressBean extends BaseParcelableBean {
    /**
     * The id of the owning order, copied in as a long; this class does not check it against
     * OrderBean's orderId.
     */
    private long orderId;
    private String firstName;
    private String lastName;
    /**
     * Coordinates are kept as text, not numbers, and are copied as given with no parsing or range
     * check.
     */
    private String longitude;
    private String latitude;
    private String countryName;
    /**
     * Each region level pairs a name with an int id; the two are set and parcelled separately, so
     * nothing here keeps them consistent.
     */
    private int countryId;
    private String provinceName;
    private int provinceId;
    private String cityName;
    private int cityId;
    private String districtName;
    private int districtId;
    private String nearRemark;
    /**
     * Stored as a String, not a boolean, and passed through untouched.
     */
    private String defaultAddress;
    private String userPhone;
    private String userTel;
    /**
     * Both timestamps are plain longs with no unit or conversion applied here.
     */
    private long createTime;
    private long updateTime;
    private String codCheckPhone;
    private String phoneCountryCode;

    /**
     * Used by code that fills the fields through setters; every String starts null and every
     * number starts at 0.
     */
    public OrderAddressBean() {}

    public int getCityId() {
        return cityId;
    }
    public String getCityName() {
        return cityName;
    }
    public String getCodCheckPhone() {
        return codCheckPhone;
    }
    public int getCountryId() {
        return countryId;
    }
    public String getCountryName() {
        return countryName;
    }
    public long getCreateTime() {
        return createTime;
    }
    public String getDefaultAddress() {
        return defaultAddress;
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
    public String getLastName() {
        return lastName;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getNearRemark() {
        return nearRemark;
    }
    public long getOrderId() {
        return orderId;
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
    public long getUpdateTime() {
        return updateTime;
    }
    public String getUserPhone() {
        return userPhone;
    }
    public String getUserTel() {
        return userTel;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public void setCodCheckPhone(String codCheckPhone) {
        this.codCheckPhone = codCheckPhone;
    }
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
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
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setNearRemark(String nearRemark) {
        this.nearRemark = nearRemark;
    }
    public void setOrderId(long orderId) {
        this.orderId = orderId;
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
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; a Parcel holds no names, so
        // swapping a pair such as cityName and cityId on one side would make the reader take a
        // string where an int sits and shift every value after it.
        dest.writeLong(this.orderId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.countryName);
        // Ids go as ints right after their name strings; a null name is written as a null string
        // and read back as null.
        dest.writeInt(this.countryId);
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
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.codCheckPhone);
        dest.writeString(this.phoneCountryCode);
    }

    /**
     * Rebuilds an instance by reading each field in the order writeToParcel wrote it; it is
     * reached through CREATOR rather than called directly.
     */
    protected OrderAddressBean(Parcel in) {
        this.orderId = in.readLong();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.countryName = in.readString();
        this.countryId = in.readInt();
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
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.codCheckPhone = in.readString();
        this.phoneCountryCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this static creator to rebuild the bean and arrays of it, for example when
     * OrderBean reads its address with readParcelable.
     */
    public static final Parcelable.Creator<OrderAddressBean> CREATOR = new Parcelable.Creator<OrderAddressBean>() {
        @Override
        public OrderAddressBean createFromParcel(Parcel source) {
            return new OrderAddressBean(source);
        }

        @Override
        public OrderAddressBean[] newArray(int size) {
            // newArray only allocates a sized array of nulls; the Parcel code fills the slots.
            return new OrderAddressBean[size];
        }
    };
}

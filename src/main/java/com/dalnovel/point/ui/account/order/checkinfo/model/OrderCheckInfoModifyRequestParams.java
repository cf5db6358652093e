/*
 * Request body for editing an order's check info, filled field by field by the presenter from the
 * address in the view parameters. It carries the order id, the recipient's name, coordinates as
 * text, country, province, city and district names with their ids, phone numbers, the full
 * address, a nearby remark and an update flag. Parceling writes the base RequestParams state and
 * then all eighteen fields in a fixed sequence, which the Parcel constructor mirrors.
 */
package com.dalnovel.point.ui.account.order.checkinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class OrderCheckInfoModifyRequestParams extends RequestParams {
    /**
     * Identifies the order being edited; the presenter copies it from the view parameters.
     */
    private long orderId;
    private String firstName;
    private String lastName;
    /**
     * Longitude and latitude are kept as strings; the presenter converts the address values by
     * string concatenation.
     */
    private String longitude;
    private String latitude;
    private String countryName;
    /**
     * Held in this class's own field, although a supertype declares countryId accessors that this
     * class overrides.
     */
    private int countryId;
    private String provinceName;
    private int provinceId;
    private String cityName;
    private int cityId;
    private String districtName;
    private int districtId;
    private String userPhone;
    private String userTel;
    /**
     * Set by the presenter: 1 when modifyCheckInfo is called with true, 2 when it is called with
     * false.
     */
    private int isUpdate;

    /**
     * Full address line and nearby remark; they are written to the parcel after isUpdate, not next
     * to the other address fields.
     */
    private String defaultAddress;
    private String nearRemark;

    public OrderCheckInfoModifyRequestParams() {
    }

    public int getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    /**
     * Overrides the supertype's accessor so callers get this class's countryId field; setCountryId
     * below writes the same field, keeping the two in step.
     */
    @Override
    public int getCountryId() {
        return this.countryId;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getDefaultAddress() {
        return this.defaultAddress;
    }

    public int getDistrictId() {
        return this.districtId;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public int getIsUpdate() {
        return this.isUpdate;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getNearRemark() {
        return this.nearRemark;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public String getUserTel() {
        return this.userTel;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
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

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    /**
     * Writes base state first, then orderId, the names, the coordinates, country, province, city,
     * district, the phones, isUpdate, defaultAddress and nearRemark. The Parcel constructor must
     * read them in exactly this order, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.countryName);
        dest.writeInt(this.countryId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.cityName);
        dest.writeInt(this.cityId);
        dest.writeString(this.districtName);
        dest.writeInt(this.districtId);
        dest.writeString(this.userPhone);
        dest.writeString(this.userTel);
        dest.writeInt(this.isUpdate);

        dest.writeString(this.defaultAddress);
        dest.writeString(this.nearRemark);
    }

    /**
     * Mirrors writeToParcel step by step; a string read where an int was written would misalign
     * every read after it.
     */
    protected OrderCheckInfoModifyRequestParams(Parcel in) {
        super(in);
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
        this.userPhone = in.readString();
        this.userTel = in.readString();
        // Read before the address text fields, matching where writeToParcel put it.
        this.isUpdate = in.readInt();

        this.defaultAddress = in.readString();
        this.nearRemark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild this request from a Parcel.
     */
    public static final Parcelable.Creator<OrderCheckInfoModifyRequestParams> CREATOR = new Parcelable.Creator<OrderCheckInfoModifyRequestParams>() {
        public OrderCheckInfoModifyRequestParams createFromParcel(Parcel source) {
            return new OrderCheckInfoModifyRequestParams(source);
        }

        public OrderCheckInfoModifyRequestParams[] newArray(int size) {
            return new OrderCheckInfoModifyRequestParams[size];
        }
    };

}

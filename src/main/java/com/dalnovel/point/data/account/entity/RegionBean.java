/*
 * Carries one region entry (name, numeric id, code, type and first letter) and serializes it to a
 * Parcel in that order. The protected constructor reads the fields back in the same sequence, and
 * CREATOR is the only path that restores a RegionBean from a parcel.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class RegionBean extends BaseParcelableBean {
    private String regionName;//区域名称
    private int regionId;//区域id
    private String regionCode;//区域代码
    private int regionType;//类型
    private String firstLetter;//首字母

    protected RegionBean(Parcel in) {
        regionName = in.readString();
        regionId = in.readInt();
        regionCode = in.readString();
        regionType = in.readInt();
        firstLetter = in.readString();
    }

    /**
     * For callers that know only the id and the name; regionCode and firstLetter stay null and
     * regionType stays 0.
     */
    public RegionBean(int regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    public RegionBean() {
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor, because there is no readFromParcel to keep
     * in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regionName);
        dest.writeInt(regionId);
        dest.writeString(regionCode);
        dest.writeInt(regionType);
        dest.writeString(firstLetter);
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}

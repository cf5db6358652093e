/*
 * Carries the chosen province, city and region ids and names, plus a region list, between screens
 * as a Parcelable. writeToParcel writes these fields after the superclass's own fields, and the
 * Parcel constructor reads them back in exactly that order. A field added, removed or reordered in
 * one must change the same way in the other. CREATOR rebuilds instances through that constructor.
 */
package com.dalnovel.point.ui.account.address.region.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.account.entity.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class RegionViewParams extends ViewParamsModel {


    private int provinceID;

    private int regionId;

    private String regionName;
    private int cityId;


    private String provinceName;

    private String cityName;
    /**
     * Regions offered for the selection; written and read as a typed list of RegionBean.
     */
    private List<RegionBean> regionBeans;



    public RegionViewParams() {
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }



    public int getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<RegionBean> getRegionBeans() {
        return regionBeans;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }


    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }



    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionBeans(List<RegionBean> regionBeans) {
        this.regionBeans = regionBeans;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order: regionName, regionId, provinceID, cityId, provinceName, cityName, then the region
        // list.
        dest.writeString(this.regionName);
        dest.writeInt(this.regionId);
        dest.writeInt(this.provinceID);
        dest.writeInt(this.cityId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        // Each element is written by its own writeToParcel, so it must be read back with
        // RegionBean.CREATOR.
        dest.writeTypedList(this.regionBeans);
    }

    protected RegionViewParams(Parcel in) {
        // The superclass reads its fields first because they were written first.
        super(in);
        this.regionName = in.readString();
        this.regionId = in.readInt();
        this.provinceID = in.readInt();
        this.cityId = in.readInt();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        // readTypedList fills an existing list, so one is created here before reading.
        if (this.regionBeans == null) {
            this.regionBeans = new ArrayList<>();
        }
        in.readTypedList(this.regionBeans, RegionBean.CREATOR);
    }

    public static final Parcelable.Creator<RegionViewParams> CREATOR = new Parcelable.Creator<RegionViewParams>() {
        @Override
        public RegionViewParams createFromParcel(Parcel source) {
            return new RegionViewParams(source);
        }

        @Override
        public RegionViewParams[] newArray(int size) {
            return new RegionViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}

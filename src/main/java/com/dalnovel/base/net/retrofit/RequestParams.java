/*
 * Carries the fields every request body shares. Callers or RequestBuilder fill them through
 * setters, and the object can be passed between components as a Parcelable. Int fields are 0 and
 * strings null until set.
 */
package com.dalnovel.base.net.retrofit;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

/**
 * Base of every request body: the common params the server reads from each call (language,
 * country, currency), filled by RequestBuilder.addCommonParams, and the region a caller may pick;
 * subclasses add their own fields.
 */
public class RequestParams extends BaseParcelableBean {
    /**
     * Int ids use 0 for unset, so an id of 0 cannot be told apart from no id.
     */
    private int languageId;
    private int countryId;
    private String countryCode;
    private String currency;
    private int regionId;
    private String regionCode;
    private String homeCatCode;

    public RequestParams() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so a new field must go in the same
     * position in both. Subclasses call this first, before reading their own fields.
     */
    protected RequestParams(Parcel in) {
        languageId = in.readInt();
        countryId = in.readInt();
        countryCode = in.readString();
        currency = in.readString();
        regionId = in.readInt();
        regionCode = in.readString();
        homeCatCode = in.readString();
    }

    /**
     * Strings are written with writeString, which accepts null, so unset codes come back as null
     * after a Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(languageId);
        dest.writeInt(countryId);
        dest.writeString(countryCode);
        dest.writeString(currency);
        dest.writeInt(regionId);
        dest.writeString(regionCode);
        dest.writeString(homeCatCode);
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /** The home category the request is for; sent in the body like the other params. */
    public String getHomeCatCode() {
        return homeCatCode;
    }

    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }
}

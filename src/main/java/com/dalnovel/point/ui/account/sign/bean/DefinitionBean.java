/*
 * Describes one mission definition parsed from JSON. The numeric getters fall into two groups:
 * dailyLimit, duration, prize, recId, shareType and sort return 0 when their key is absent, while
 * countryId and createdAt return null and need a null check before unboxing. String fields are
 * returned exactly as parsed and may be null. Setters store whatever they are given, null
 * included, and the defaulting getters then hide that null.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.google.gson.annotations.SerializedName;

public class DefinitionBean {
    @SerializedName("countryId")
    private Integer countryId;
    /**
     * Stored as a 32-bit Integer, so the JSON value must fit in the int range. Unlike most numeric
     * getters here, getCreatedAt has no default.
     */
    @SerializedName("createdAt")
    private Integer createdAt;
    @SerializedName("dailyLimit")
    private Integer dailyLimit;
    @SerializedName("deepLink")
    private String deepLink;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("missionType")
    private String missionType;
    @SerializedName("name")
    private String name;
    @SerializedName("pageCode")
    private String pageCode;
    @SerializedName("pageName")
    private String pageName;
    @SerializedName("prize")
    private Integer prize;
    @SerializedName("recId")
    private Integer recId;
    @SerializedName("shareType")
    private Integer shareType;
    @SerializedName("sort")
    private Integer sort;

    public Integer getCountryId() {
        return countryId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getDailyLimit() {
        // For example, an object with no "dailyLimit" key yields 0 here, the same as an explicit
        // 0, so callers cannot tell a missing limit from a limit of zero.
        return dailyLimit == null ? 0 : dailyLimit;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Integer getDuration() {
        return duration == null ? 0 : duration;
    }

    public String getMissionType() {
        return missionType;
    }

    public String getName() {
        return name;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPageName() {
        return pageName;
    }

    public Integer getPrize() {
        return prize == null ? 0 : prize;
    }

    public Integer getRecId() {
        return recId == null ? 0 : recId;
    }

    /**
     * A missing shareType reads as 0, so any code that treats 0 as a real share type will also
     * match definitions that leave the key out.
     */
    public Integer getShareType() {
        return shareType == null ? 0 : shareType;
    }

    public Integer getSort() {
        return sort == null ? 0 : sort;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setDailyLimit(Integer dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setMissionType(String missionType) {
        this.missionType = missionType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPrize(Integer prize) {
        this.prize = prize;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}

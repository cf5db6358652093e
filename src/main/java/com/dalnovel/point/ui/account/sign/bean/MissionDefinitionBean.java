/*
 * A mission definition nested inside a commit result, with fewer fields than DefinitionBean. Only
 * getSort substitutes a default, 0. Every other getter returns the parsed value as is, so
 * countryId, createdAt, duration, prize and recId may be null and must be checked before unboxing.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.google.gson.annotations.SerializedName;

public class MissionDefinitionBean {
    @SerializedName("countryId")
    private Integer countryId;
    @SerializedName("createdAt")
    private Integer createdAt;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("missionType")
    private String missionType;
    @SerializedName("name")
    private String name;
    @SerializedName("pageName")
    private String pageName;
    @SerializedName("prize")
    private Integer prize;
    @SerializedName("recId")
    private Integer recId;
    @SerializedName("sort")
    private Integer sort;

    public Integer getCountryId() {
        return countryId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getDuration() {
        // Unlike DefinitionBean.getDuration, this returns null, not 0, for a missing key. Writing
        // int d = getDuration() then throws a NullPointerException.
        return duration;
    }

    public String getMissionType() {
        return missionType;
    }

    public String getName() {
        return name;
    }

    public String getPageName() {
        return pageName;
    }

    public Integer getPrize() {
        // Also undefaulted, so a missing "prize" gives null here, while the same key read through
        // DefinitionBean gives 0.
        return prize;
    }

    public Integer getRecId() {
        return recId;
    }

    public Integer getSort() {
        // A missing sort becomes 0, so such entries sort together with entries that explicitly
        // carry 0.
        return sort == null ? 0 : sort;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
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

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPrize(Integer prize) {
        this.prize = prize;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}

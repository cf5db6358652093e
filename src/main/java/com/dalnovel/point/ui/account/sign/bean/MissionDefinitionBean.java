package com.dalnovel.point.ui.account.sign.bean;

import com.dalnovel.point.x50;

/**
 * Mission definition nested in CommitResultBean. Only getSort defaults null to 0. duration, prize,
 * recId and the other getters can return null, unlike the matching getters in DefinitionBean.
 */
public class MissionDefinitionBean {
    @x50("countryId")
    private Integer countryId;
    @x50("createdAt")
    private Integer createdAt;
    @x50("duration")
    private Integer duration;
    @x50("missionType")
    private String missionType;
    @x50("name")
    private String name;
    @x50("pageName")
    private String pageName;
    @x50("prize")
    private Integer prize;
    @x50("recId")
    private Integer recId;
    @x50("sort")
    private Integer sort;

    public Integer getCountryId() {
        return countryId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    /**
     * Callers that unbox this value must check for null first, because unlike DefinitionBean this
     * getter has no default.
     */
    public Integer getDuration() {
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
        return prize;
    }

    public Integer getRecId() {
        return recId;
    }

    /**
     * A missing sort reads as 0, which places such entries together with any explicit 0.
     */
    public Integer getSort() {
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

/*
 * Holds the result of committing a mission, filled by Gson from the JSON keys named in each
 * @SerializedName. Every field is a boxed type, and no getter here substitutes a default, so any
 * key missing from the JSON makes its getter return null.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.google.gson.annotations.SerializedName;

public class CommitResultBean {
    @SerializedName("commitResult")
    private Boolean commitResult;
    @SerializedName("countryId")
    private Integer countryId;
    @SerializedName("description")
    private String description;
    /**
     * Parsed as a nested object using MissionDefinitionBean's own field mappings.
     */
    @SerializedName("missionDefinition")
    private MissionDefinitionBean missionDefinition;
    @SerializedName("userId")
    private Integer userId;

    /**
     * Returns a Boolean, not a boolean, so writing if (getCommitResult()) throws a
     * NullPointerException on unboxing when "commitResult" was absent.
     */
    public Boolean getCommitResult() {
        return commitResult;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getDescription() {
        return description;
    }

    public MissionDefinitionBean getMissionDefinition() {
        return missionDefinition;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCommitResult(Boolean commitResult) {
        this.commitResult = commitResult;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMissionDefinition(MissionDefinitionBean missionDefinition) {
        this.missionDefinition = missionDefinition;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

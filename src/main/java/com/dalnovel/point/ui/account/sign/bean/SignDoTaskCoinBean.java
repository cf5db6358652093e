/*
 * One mission's progress for the user, parsed from JSON: the commit count, whether it is complete,
 * and the nested DefinitionBean that describes the mission. commitCount and userId read as 0 when
 * absent, while countryId, dateStr and definition may be null.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.google.gson.annotations.SerializedName;

public class SignDoTaskCoinBean {
    @SerializedName("commitCount")
    private Integer commitCount;
    @SerializedName("countryId")
    private Integer countryId;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * numbers, a Boolean, a map or a list. Callers must check the type before casting.
     */
    @SerializedName("dateStr")
    private Object dateStr;
    @SerializedName("definition")
    private DefinitionBean definition;
    /**
     * A primitive boolean, so a missing "isComplete" reads as false.
     */
    @SerializedName("isComplete")
    private boolean isComplete;
    @SerializedName("userId")
    private Integer userId;

    public Integer getCommitCount() {
        return commitCount == null ? 0 : commitCount;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public Object getDateStr() {
        return dateStr;
    }

    public DefinitionBean getDefinition() {
        return definition;
    }

    public Integer getUserId() {
        return userId == null ? 0 : userId;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setCommitCount(Integer commitCount) {
        this.commitCount = commitCount;
    }

    /**
     * Named to pair with the isComplete getter, and it writes the isComplete field.
     */
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setDateStr(Object dateStr) {
        this.dateStr = dateStr;
    }

    public void setDefinition(DefinitionBean definition) {
        this.definition = definition;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

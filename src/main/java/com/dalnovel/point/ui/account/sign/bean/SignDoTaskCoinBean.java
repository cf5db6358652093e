package com.dalnovel.point.ui.account.sign.bean;

import com.dalnovel.point.x50;

/**
 * Daily task entry with its completion state. commitCount and userId default null to 0. countryId
 * and dateStr can be null.
 */
public class SignDoTaskCoinBean {
    @x50("commitCount")
    private Integer commitCount;
    @x50("countryId")
    private Integer countryId;
    /**
     * dateStr is declared as Object, so its runtime type depends on the payload. Cast it only
     * after checking the type.
     */
    @x50("dateStr")
    private Object dateStr;
    @x50("definition")
    private DefinitionBean definition;
    /**
     * The setter for this primitive is setComplete, and a missing key leaves it false.
     */
    @x50("isComplete")
    private boolean isComplete;
    @x50("userId")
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

/*
 * One entry of a sign-in list, holding a day number, a nested prize and a status code parsed from
 * JSON. day and status read as 0 when absent, so an entry with no status reports isSigned as
 * false.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.google.gson.annotations.SerializedName;

public class LuckySignConfigVOListBean {

    @SerializedName("day")
    private Integer day;
    @SerializedName("prize")
    private PrizeBean prize;
    @SerializedName("status")
    private Integer status;

    public Integer getDay() {
        return day == null ? 0 : day;
    }

    /**
     * Not defaulted: this is null when the JSON has no "prize" object.
     */
    public PrizeBean getPrize() {
        return prize;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    /**
     * 是否已签到
     */
    public boolean isSigned(){
        // status is read through getStatus(), which maps
        // null to 0. Only the value 1 counts as signed.
        return getStatus() == 1;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

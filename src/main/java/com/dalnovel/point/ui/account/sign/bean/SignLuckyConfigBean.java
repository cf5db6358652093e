/*
 * Holds the sign-in and lucky-draw state that Gson fills from a JSON response, matching each field
 * to the key in its @SerializedName. Most getters hand back the stored value unchanged, while
 * getRemindMe, isSignSuccess and isSupportConfig turn nullable wrapper fields into yes/no answers,
 * so a missing key reads as false. Nested beans carry the draw configuration, the per-day sign
 * configs, the next and current prizes and the user's coin total. Nothing here validates or
 * cross-checks these values.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignLuckyConfigBean {
    /**
     * Declared as Object, so Gson maps whatever JSON shape arrives to its default Java form, for
     * example a number becomes a Double and a JSON object becomes a map.
     */
    @SerializedName("edtionId")
    private Object edtionId;
    /**
     * 活动结束时间
     */
    @SerializedName("endTime")
    private Integer endTime;
    /**
     * Also an Object, so callers must check the runtime type before treating it as a URL string.
     */
    @SerializedName("imgUrl")
    private Object imgUrl;

    /**
     * 是否首轮
     */
    @SerializedName("isFirstRound")
    private boolean isFirstRound;

    /**
     * 是否支持签到
     */
    @SerializedName("isSupport")
    private Integer isSupport;
    /**
     * 抽奖配置
     */
    @SerializedName("luckyDrawActivity")
    private PrizeConfigVOListBean luckyDrawActivity;

    /**
     * 签到配置
     */
    @SerializedName("luckySignConfigList")
    private List<LuckySignConfigVOListBean> luckySignConfigList;
    /**
     * 下次抽奖获取
     */
    @SerializedName("nextPrize")
    private PrizeBean nextPrize;

    /**
     * 剩余抽奖天数
     */
    @SerializedName("remainAwardDay")
    private Integer remainAwardDay;

    /**
     * 剩余任务时间
     */
    @SerializedName("remainTime")
    private Integer remainTime;

    /**
     * 是否提醒我
     */
    @SerializedName("remindMe")
    private Boolean remindMe;

    /**
     * 抽奖提醒我标题
     */
    @SerializedName("remindTitle")
    private String remindTitle;
    /**
     * 奖励规则
     */
    @SerializedName("rules")
    private String rules;

    /**
     * A boxed Boolean, so a missing key stays null, and getShowLuckyDraw returns that null
     * unchanged, unlike getRemindMe.
     */
    @SerializedName("showLuckyDraw")
    private Boolean showLuckyDraw;

    /**
     * 签到状态 1 已签到
     */
    @SerializedName("signStatus")
    private Integer signStatus;

    /**
     * 签到活动开始时间
     */
    @SerializedName("startTime")
    private Integer startTime;

    /**
     * 签到任务进度
     */
    @SerializedName("taskProcess")
    private Integer taskProcess;

    /**
     * 签到任务目标
     */
    @SerializedName("taskTarget")
    private Integer taskTarget;

    /**
     * 签到活动标题
     */
    @SerializedName("title")
    private String title;

    /**
     * Nested bean deserialized from the userCoinTotal object; null when the response omits it.
     */
    @SerializedName("userCoinTotal")
    private IntegralAmountData userCoinTotal;

    /**
     * 本次抽奖结果
     */
    @SerializedName("userLuckyPrize")
    private PrizeBean userLuckyPrize;

    public Object getEdtionId() {
        return edtionId;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the raw code, null included; isSupportConfig gives the yes/no view of the same
     * field.
     */
    public Integer getIsSupport() {
        return isSupport;
    }

    public PrizeConfigVOListBean getLuckyDrawActivity() {
        return luckyDrawActivity;
    }

    /**
     * Returns the stored list itself rather than a copy, and null when the response has no
     * luckySignConfigList key.
     */
    public List<LuckySignConfigVOListBean> getLuckySignConfigList() {
        return luckySignConfigList;
    }

    public PrizeBean getNextPrize() {
        return nextPrize;
    }

    public Integer getRemainAwardDay() {
        return remainAwardDay;
    }

    public Integer getRemainTime() {
        return remainTime;
    }

    /**
     * Collapses a null remindMe to false, so callers never get null here even though the return
     * type is still boxed.
     */
    public Boolean getRemindMe() {
        return remindMe != null && remindMe;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public String getRules() {
        return rules;
    }


    public Boolean getShowLuckyDraw() {
        return showLuckyDraw;
    }

    /**
     * Returns the raw status code, null included; isSignSuccess gives the yes/no view of it.
     */
    public Integer getSignStatus() {
        return signStatus;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public Integer getTaskProcess() {
        return taskProcess;
    }

    public Integer getTaskTarget() {
        return taskTarget;
    }

    public String getTitle() {
        return title;
    }

    public IntegralAmountData getUserCoinTotal() {
        return userCoinTotal;
    }

    public PrizeBean getUserLuckyPrize() {
        return userLuckyPrize;
    }

    /**
     * Backed by a primitive, so a response without isFirstRound leaves it at the default false.
     */
    public boolean isFirstRound() {
        return isFirstRound;
    }
    /**
     * Reports not signed when the response lacks the field;
     * only the value 1 counts as signed.
     */
    public boolean isSignSuccess(){
        return signStatus != null && signStatus==1;
    }

    public boolean isSupportConfig() {
        // A null isSupport reports unsupported; only 1 means sign-in is supported.
        return isSupport != null && 1 == isSupport;
    }

    public void setEdtionId(Object edtionId) {
        this.edtionId = edtionId;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public void setFirstRound(boolean firstRound) {
        isFirstRound = firstRound;
    }

    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsSupport(Integer isSupport) {
        this.isSupport = isSupport;
    }

    public void setLuckyDrawActivity(PrizeConfigVOListBean luckyDrawActivity) {
        this.luckyDrawActivity = luckyDrawActivity;
    }

    public void setLuckySignConfigList(List<LuckySignConfigVOListBean> luckySignConfigList) {
        this.luckySignConfigList = luckySignConfigList;
    }

    public void setNextPrize(PrizeBean nextPrize) {
        this.nextPrize = nextPrize;
    }

    public void setRemainAwardDay(Integer remainAwardDay) {
        this.remainAwardDay = remainAwardDay;
    }

    public void setRemainTime(Integer remainTime) {
        this.remainTime = remainTime;
    }

    public void setRemindMe(Boolean remindMe) {
        this.remindMe = remindMe;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }


    public void setShowLuckyDraw(Boolean showLuckyDraw) {
        this.showLuckyDraw = showLuckyDraw;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public void setTaskProcess(Integer taskProcess) {
        this.taskProcess = taskProcess;
    }

    public void setTaskTarget(Integer taskTarget) {
        this.taskTarget = taskTarget;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCoinTotal(IntegralAmountData userCoinTotal) {
        this.userCoinTotal = userCoinTotal;
    }

    public void setUserLuckyPrize(PrizeBean userLuckyPrize) {
        this.userLuckyPrize = userLuckyPrize;
    }
}

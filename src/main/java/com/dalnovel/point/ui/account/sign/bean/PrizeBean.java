/*
 * Describes one prize as parsed from JSON: the text and image used to show it, its start and end
 * times, its type codes, and related coupon and coin data held in types from other packages.
 * nextPrize can link to another PrizeBean, forming a chain of the same type. Only getPrizeTitle
 * and getPrizeType replace a missing value with a default; the other String, object and list
 * getters may return null.
 */
package com.dalnovel.point.ui.account.sign.bean;

import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrizeBean {

    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    /**
     * A primitive long, so a missing endTime reads as 0 instead of null. The same holds for
     * startTime, prizeId, prizeSort, prizeSubType and charge, so for these fields an absent value
     * and an explicit 0 look the same.
     */
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * A recursive reference. Gson parses nested nextPrize objects to whatever depth the JSON
     * contains, and the chain ends at the first null.
     */
    @SerializedName("nextPrize")
    private PrizeBean nextPrize;
    @SerializedName("prizeId")
    private long prizeId;
    @SerializedName("prizeName")
    private String prizeName;
    @SerializedName("prizeTitle")
    private String prizeTitle;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("prizeSort")
    private int prizeSort;
    /**
     * Boxed, unlike prizeSubType, so a missing value is stored as null; getPrizeType still turns
     * it into 0.
     */
    @SerializedName("prizeType")
    private Integer prizeType;
    @SerializedName("prizeSubType")
    private int prizeSubType;
    @SerializedName("prizeDesc")
    private String prizeDesc;
    @SerializedName("prizeUrl")
    private String prizeUrl;
    /**
     * Parsed with HomeCouponBean's own mappings; it is null when the key is absent.
     */
    @SerializedName("couponInfo")
    private HomeCouponBean couponInfo;
    @SerializedName("userCoinTotal")
    private IntegralAmountData userCoinTotal;
    /**
     * Strings kept in JSON order. The list is null when the key is missing and empty when the JSON
     * array is empty, so callers have to handle both cases.
     */
    @SerializedName("couponDescList")
    private List<String> couponDescList;
    private int charge;
    /**
     * Parsed into PrizeDetail, whose coupon type and free-price rule decide which coupon icon is
     * shown.
     */
    private PrizeDetail prizeDetail;

    public String getAmount() {
        return amount;
    }

    public int getCharge() {
        return charge;
    }

    public List<String> getCouponDescList() {
        return couponDescList;
    }

    public HomeCouponBean getCouponInfo() {
        return couponInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public PrizeBean getNextPrize() {
        return nextPrize;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public PrizeDetail getPrizeDetail() {
        return prizeDetail;
    }

    public long getPrizeId() {
        return prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeSort() {
        return prizeSort;
    }

    public int getPrizeSubType() {
        return prizeSubType;
    }

    public String getPrizeTitle() {
        // Returns "" for a missing title, so the value can go straight into a text view or a
        // concatenation without a null check.
        return prizeTitle == null ? "" : prizeTitle;
    }

    public Integer getPrizeType() {
        // Declared as Integer but never null: a missing prizeType yields 0.
        return prizeType == null ? 0 : prizeType;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public IntegralAmountData getUserCoinTotal() {
        return userCoinTotal;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setCouponDescList(List<String> couponDescList) {
        this.couponDescList = couponDescList;
    }

    public void setCouponInfo(HomeCouponBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNextPrize(PrizeBean nextPrize) {
        this.nextPrize = nextPrize;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public void setPrizeDetail(PrizeDetail prizeDetail) {
        this.prizeDetail = prizeDetail;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeSort(int prizeSort) {
        this.prizeSort = prizeSort;
    }

    public void setPrizeSubType(int prizeSubType) {
        this.prizeSubType = prizeSubType;
    }

    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public void setPrizeType(Integer prizeType) {
        this.prizeType = prizeType;
    }

    public void setPrizeUrl(String prizeUrl) {
        this.prizeUrl = prizeUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserCoinTotal(IntegralAmountData userCoinTotal) {
        this.userCoinTotal = userCoinTotal;
    }
}

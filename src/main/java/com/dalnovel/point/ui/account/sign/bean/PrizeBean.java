package com.dalnovel.point.ui.account.sign.bean;

import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.x50;

import java.util.List;

/**
 * Prize shown for sign-in and lucky draw. It nests nextPrize of the same type, so the chain ends
 * wherever nextPrize is null.
 */
public class PrizeBean {

    @x50("amount")
    private String amount;
    @x50("currency")
    private String currency;
    /**
     * startTime and endTime are primitive longs, so a missing value defaults to 0 rather than
     * null. The unit is not fixed here.
     */
    @x50("endTime")
    private long endTime;
    @x50("imgUrl")
    private String imgUrl;
    @x50("nextPrize")
    private PrizeBean nextPrize;
    @x50("prizeId")
    private long prizeId;
    @x50("prizeName")
    private String prizeName;
    @x50("prizeTitle")
    private String prizeTitle;
    @x50("startTime")
    private long startTime;
    @x50("prizeSort")
    private int prizeSort;
    @x50("prizeType")
    private Integer prizeType;
    @x50("prizeSubType")
    private int prizeSubType;
    @x50("prizeDesc")
    private String prizeDesc;
    @x50("prizeUrl")
    private String prizeUrl;
    @x50("couponInfo")
    private HomeCouponBean couponInfo;
    @x50("userCoinTotal")
    private IntegralAmountData userCoinTotal;
    @x50("couponDescList")
    private List<String> couponDescList;
    private int charge;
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

    /**
     * A null title comes back as an empty string, so it can go straight to text views.
     */
    public String getPrizeTitle() {
        return prizeTitle == null ? "" : prizeTitle;
    }

    /**
     * A missing prizeType reads as 0. Callers cannot tell it apart from an explicit 0 type.
     */
    public Integer getPrizeType() {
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

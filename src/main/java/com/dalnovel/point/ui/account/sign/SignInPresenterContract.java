/*
 * Operations the sign-in screen can ask of its presenter: loading prizes, coupons, ads, share
 * data, lucky config, coin total, tasks and recommended goods, and toggling reminders.
 * SignInPresenter implements every one and answers each through the matching SignInView method.
 */
package com.dalnovel.point.ui.account.sign;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;

import java.util.List;

/**
 * 签到 Presenter 契约
 */
public interface SignInPresenterContract extends BasePresenter.PresenterContract {
    void clickPrize(List<PrizeBean> prizeId, boolean showResult);

    void exchangeCoupon(String couponSn, int headerPosition, boolean isLoggedIn);

    void loadAdData(String code);

    void loadCoupons(String id, int headerPosition);

    void loadIntegralAmount(boolean isLoggedIn);

    void loadLuckyConfig(boolean isCheckIn, boolean isShowDetailDialog);

    void loadLuckyFlippers();

    /**
     * isFirstRequest is the presenter's isRefresh: true restarts paging at page 1, false asks for
     * the next page.
     */
    void loadRecommendGoods(String code, boolean isFirstRequest);

    void loadShareData(int type, String shareId, int shareType);

    void loadSignTasks(Integer completeCount, Integer totalCount);

    void remindMe(boolean isRemind);
}

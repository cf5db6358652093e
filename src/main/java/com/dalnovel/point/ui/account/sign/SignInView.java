/*
 * Callbacks through which SignInPresenter delivers results to the sign-in screen, one per kind of
 * request. Where the presenter handles failure, it calls the same method with null data. Request
 * arguments such as codes, ids, header positions and flags come back unchanged, so the screen can
 * match each answer to its request.
 */
package com.dalnovel.point.ui.account.sign;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyConfigBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyFlipperBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.List;

/**
 * 签到视图
 */
public interface SignInView extends MvpView.BaseView2 {
    void showAdData(List<OnlinePayAdBean> list, String code);

    void showCoupons(List<HomeCouponBean> list, String id, int headerPosition);

    void showIntegralAmount(IntegralAmountData bean, boolean isLoggedIn);

    void showLuckyConfig(SignLuckyConfigBean bean, boolean isCheckIn, boolean isShowDetailDialog);

    void showLuckyFlippers(List<SignLuckyFlipperBean> list);

    /**
     * bean is null when the draw fails or returns no data.
     */
    void showPrizeResult(PrizeBean bean, boolean showResult);

    /**
     * The presenter passes null both when the list is empty and when the load fails.
     */
    void showRecommendGoods(List<GoodsBean> list, boolean isFirstRequest);

    void showRemindResult(boolean isSuccess);

    /**
     * shareType is an Integer; the presenter passes its int workType, which Java autoboxes.
     */
    void showShareData(ShareMainViewParams bean, Integer shareType);

    void showSignTasks(List<SignDoTaskCoinBean> list, Integer completeCount, Integer totalCount);
}

package com.dalnovel.point.ui.home.main;

import com.dalnovel.point.BasePresenterContract;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

public interface HomeActions extends BasePresenterContract {


    void loadMore();

    void onLoadFailed();

    void onRetry();

    /**
     * Default is a no-op, so implementers only override it when they react to the page becoming
     * visible.
     */
    default void onPageVisible(){}


    /**
     * Both bind and load hand the result back through the callback instead of a return value, so
     * they may finish asynchronously.
     */
    void bindCard(Card card, AsyncLoader.LoadedCallback callback);
    void navigateTo(String urlScheme);

    void loadCard(Card card, AsyncLoader.LoadedCallback callback);

    /**
     * The init index and step are passed through with the card type so the page loader can work
     * out which slice of the card to fetch next.
     */
    void loadCardPage(Card card, AsyncPageLoader.LoadedCallback page, int cardLoadSupportInitIndex, String cardType, int cardLoadSupportStep);

    void showMessage(String message);

    void scrollToTop();

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void showAppUpdate();

    void dismissAppUpdate();

    void clearCache();

    void showCoupon(SkyCouponBean skyCouponBean, String from);

    void showCouponDialog(SkyCouponBean skyCouponBean, String couponName, boolean geCompleteMoney);
}

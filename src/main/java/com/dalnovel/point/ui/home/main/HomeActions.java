package com.dalnovel.point.ui.home.main;

import com.dalnovel.point.BasePresenterContract;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

public interface HomeActions extends BasePresenterContract {


    void loadFloatingAds();

    void loadSkyCoupon();

    void checkAppUpdate();

    /**
     * Loads the "AUTHORIZE" ads for the view's pay ad list. Default is a no-op, so only a
     * presenter that fetches them overrides it.
     */
    default void loadAuthorizeAds(){}


    /**
     * Both card loads hand the result back through the callback instead of a return value, so
     * they may finish asynchronously.
     */
    void loadEditionCard(Card card, AsyncLoader.LoadedCallback callback);
    void uploadIdfa(String idfa);

    void loadFlashSaleCard(Card card, AsyncLoader.LoadedCallback callback);

    /**
     * The page number and page size are passed through with the home category code, so the page
     * loader can work out which slice of the recommendations to fetch next.
     */
    void loadRecommendPage(Card card, AsyncPageLoader.LoadedCallback callback, int page, String catCode, int pageSize);

    void loadHomeData(String code);

    void loadMainData();

    void loadHotSearch();

    void loadLuckyMessages();

    void loadOnlinePayBanners();

    void loadPayAds();

    void loadHomeCategories();

    void loadPayStatusAds();

    void loadNewcomerDialog();

    void trackSkyCouponClick(SkyCouponBean skyCouponBean, String from);

    void receiveSkyCoupon(SkyCouponBean skyCouponBean, String couponCode, boolean needToast);
}

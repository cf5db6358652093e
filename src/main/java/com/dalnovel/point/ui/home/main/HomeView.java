/*
 * Defines the callbacks through which home-screen results reach a view: categories, tangram card
 * data, recommendations, home JSON, badge counts, dialogs, ads and hot searches. RecommendCallback
 * sends recommendation cards through onRecommendResult together with the loader's callback. It
 * passes null cards when the response is empty or conversion fails, so implementers must accept a
 * null array. FragmentHomeOther implements every abstract method with an empty body.
 */
package com.dalnovel.point.ui.home.main;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.home.main.model.NewcomerListDialogBean;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import java.util.List;

import org.json.JSONArray;

public interface HomeView extends MvpView.BaseView2 {

    /**
     * 展示首页分类数据
     */
    void showCategories(List<HomeCatBean> catList);

    /**
     * 展示卡片数据
     */
    void onCardDataLoaded(JSONArray cards, Card card, AsyncLoader.LoadedCallback callback);

    /**
     * 展示卡片数据
     */
    void onCardsLoaded(JSONArray cards, Card card, AsyncLoader.LoadedCallback callback);
    /**
     * 展示商品recommend数据
     */
    void onRecommendResult(AsyncPageLoader.LoadedCallback callback, JSONArray cards);

    /**
     * The home page JSON, or null when the request failed.
     */
    void showHomeData(String json);

    /**
     * 展示角标数字
     */
    void showBadgeCount(int count);

    void showMessages(MessageListBean messages);

    /**
     * newcomer dialog show
     */
    void showNewcomerDialog(NewcomerListDialogBean messages);

    /**
     * 更新app
     */
    void showAppUpdate(AppUpDataBean messages);

    /**
     * 展示优惠卷
     */
    void showCoupon(SkyCouponBean messages);


    /**
     * These pay-ad methods share the OnlinePayAdBean list type, so only the method name tells the
     * view which slot a list is for.
     */
    void showFloatingPayAds(List<OnlinePayAdBean> payAds);

    void showOnlinePayBanners(List<OnlinePayAdBean> payAds);

    void showPayAds(List<OnlinePayAdBean> payAds);

    /**
     * The empty default lets implementers such as FragmentHomeOther skip this method; calls to it
     * then do nothing.
     */
    default void showPayAdList(List<OnlinePayAdBean> payAds) {

    }

    void showPayStatusAds(List<OnlinePayAdBean> payAds);

    void showHotSearch(List<HotSearchBean> payAds);
}

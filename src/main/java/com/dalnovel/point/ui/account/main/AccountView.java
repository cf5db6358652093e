/*
 * Callbacks through which account screen results reach the view, one for each kind of result: user
 * capital, unread message count, app update, country list, order count, recommended goods, ad
 * lists, goods, wishlist and history, plus notices that the account was deleted or the language or
 * country changed. The abstract methods must be implemented, while the default ones do nothing, so
 * an implementer overrides only those its screen shows.
 */
package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.OrderCountBean;
import com.dalnovel.point.data.account.entity.UserCapitalInfo;
import com.dalnovel.point.data.account.entity.WishlistAndHistoryBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;

import java.util.List;

public interface AccountView extends MvpView.BaseView2 {
    void showUserCapital(UserCapitalInfo userCapitalInfo);

    void showUnreadMessageCount(int count);

    default void showAdsWithTitle(List<OnlinePayAdBean> list, String title) {
    }

    void showAppUpdate(AppUpDataBean appUpDataBean);

    void showCountries(List<CountryConfigBean> list);

    void showOrderCount(OrderCountBean orderCountBean);

    void showRecommendGoods(List<RecommendWithAdBeanV3> list, boolean loadMore);

    /**
     * The flag carries the outcome, so the view is called whether or not the deletion went
     * through.
     */
    void onAccountDeleted(boolean deleted);

    void onLanguageChanged();

    void onCountryChanged();

    void showServiceAds(List<OnlinePayAdBean> list);

    default void showBannerAds(List<OnlinePayAdBean> list) {
    }

    default void showGoods(List<GoodsBean> list) {
    }

    default void showHistoryGoods(List<GoodsBean> list) {
    }

    default void showWishlistHistory(WishlistAndHistoryBean wishlistAndHistoryBean) {
    }
}

package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

/**
 * Member names are plain view actions, yet the interface extends the presenter contract rather
 * than a view type.
 */
public interface AccountSecondaryView extends BasePresenter.PresenterContract {
    void hideOrderSection();

    void hideServiceSection();

    void openSettings();

    void refreshCartBadge();

    void refreshWallet();

    void resetCountry();

    void setBannerVisible(boolean visible);

    /**
     * The parameter is an unnamed int count for the unread badge.
     */
    void setUnreadBadge(int i);

    void showCountry(CountryConfigBean countryConfigBean);

    void showEmptyOrders();

    void showLoginPrompt();

    void showNickname(String nickname);

    void showOrderStatus();

    void showWishlist();

    void onRefreshAccount();
}

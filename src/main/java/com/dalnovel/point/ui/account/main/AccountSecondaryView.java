package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

/**
 * Requests the account screens (account tab, settings, about) make of AccountPresenter, each named
 * by what it loads or changes; the answers come back through AccountView.
 */
public interface AccountSecondaryView extends BasePresenter.PresenterContract {
    void loadWishlistAndHistory();

    void checkMemberLevelUp();

    void loadUserCapital();

    void deleteUser();

    void loadMessageCount();

    void loadCountryList();

    void loadRecommendGoods(boolean refresh);

    void changeLanguage(int langId);

    void resetCountry(CountryConfigBean countryConfigBean);

    void loadBrowseHistory();

    void checkAppUpdate();

    void loadAds(String code);

    void loadWishlist();

    void loadOrderCount();

    void loadServiceAds();
}

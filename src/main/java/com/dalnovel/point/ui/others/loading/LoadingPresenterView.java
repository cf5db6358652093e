package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.BasePresenter;

/**
 * Presenter side of the loading page: the public key, server config, home categories and start ad
 * it loads at launch.
 */
public interface LoadingPresenterView extends BasePresenter.PresenterContract {
    void loadPublicKey();

    void loadHomeCategories();

    void loadStartAd();

    void loadServerConfig();
}

/*
 * Presenter side of the policy screen; the view calls fetchArticles to begin loading.
 */
package com.dalnovel.point.ui.account.policy;

import com.dalnovel.point.BasePresenter;

public interface PolicyPresenterContract extends BasePresenter.PresenterContract {
    void fetchArticles();
}

/*
 * Presenter contract for the FAQ screen; ActivityFAQ reaches loadFaqAds through it.
 */
package com.dalnovel.point.ui.account.faq;

import com.dalnovel.point.BasePresenter;

public interface FaqPresenterApi extends BasePresenter.PresenterContract {

    void loadFaqAds();
}

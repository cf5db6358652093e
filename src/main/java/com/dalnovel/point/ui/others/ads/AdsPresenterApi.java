/*
 * Presenter contract for the launch ad, with no methods beyond PresenterContract.
 */
package com.dalnovel.point.ui.others.ads;

import com.dalnovel.point.BasePresenter;

public interface AdsPresenterApi extends BasePresenter.PresenterContract {
}

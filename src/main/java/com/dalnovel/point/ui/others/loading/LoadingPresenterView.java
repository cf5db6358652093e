package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.BasePresenter;

/**
 * Presenter side of the loading page; onRetry re-runs the start sequence after a failure.
 */
public interface LoadingPresenterView extends BasePresenter.PresenterContract {
    void onStart();

    void onRetry();

    void onShowLoading();

    void onHideLoading();
}

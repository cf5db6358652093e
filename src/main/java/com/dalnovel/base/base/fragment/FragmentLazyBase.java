/*
 * Fragment base that holds back a subclass's loading until the first onResume and runs it at most
 * once per instance.
 */
package com.dalnovel.base.base.fragment;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;

/**
 * 懒加载FragmentBase
 *
 */
public abstract class FragmentLazyBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract,
        TSubView extends MvpView.BaseView2> extends FragmentAnalyticsBase<TParams, TSubPresenter, TSubView> {
    private boolean lazyLoaded;

    private void loadLazyOnce() {
        if (!lazyLoaded) {
            onLazyLoad();
            // The flag is set only after onLazyLoad returns. If onLazyLoad throws, the flag stays
            // false and the next resume tries again. Inside onLazyLoad, isLazyLoaded still returns
            // false.
            lazyLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLazyOnce();
    }

    protected boolean isLazyLoaded() {
        return lazyLoaded;
    }

    protected abstract void onLazyLoad();
}

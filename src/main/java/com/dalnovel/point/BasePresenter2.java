/*
 * Skeleton presenter that holds the MvpView it serves and gives every lifecycle hook an empty
 * body, so a subclass overrides only the steps it needs.
 */
package com.dalnovel.point;

import android.os.Bundle;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Base presenter bound to its MvpView; the lifecycle hooks do nothing unless a presenter overrides
 * them, and a presenter is its own sub-contract by default.
 */
public abstract class BasePresenter2<TParams extends ViewParamsModel,
        TSubPresenter extends BasePresenter.PresenterContract,
        TSubView extends MvpView.BaseView2>
        implements BasePresenter<TParams, TSubPresenter, TSubView> {

    /**
     * Final, so a presenter serves one view for its whole life.
     */
    private final MvpView<TParams, TSubPresenter, TSubView> mvpView;

    public BasePresenter2(MvpView<TParams, TSubPresenter, TSubView> mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public MvpView<TParams, TSubPresenter, TSubView> getView() {
        return mvpView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TSubPresenter getSub() {
        // Unchecked: this is correct only when the subclass itself implements TSubPresenter.
        // Otherwise erasure lets the cast pass here, and it fails later where the result is used
        // as that type.
        return (TSubPresenter) this;
    }

    @Override
    public void create(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public void createView() {
    }

    @Override
    public void activityCreated() {
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroyView() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void attach() {
    }

    @Override
    public void restart() {
    }

    @Override
    public void saveInstanceSate(Bundle outState) {
    }

    /**
     * Empty by default, so a presenter that stores fields in saveInstanceSate must read them back
     * here itself.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }
}

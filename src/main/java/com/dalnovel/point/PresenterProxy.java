/*
 * Delegates a host's lifecycle to one fixed presenter: each callback maps to a single presenter
 * call, and the proxy adds no checks or state, so the host must call them in its own lifecycle
 * order.
 */
package com.dalnovel.point;

import android.os.Bundle;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Holds a screen's presenter and forwards the host's lifecycle callbacks to it.
 */
public class PresenterProxy<TParams extends ViewParamsModel,
        TSubPresenter extends BasePresenter.PresenterContract,
        TSubView extends MvpView.BaseView2> {

    /**
     * Final and set once, so every callback of this proxy reaches the same presenter instance.
     */
    private final BasePresenter<TParams, TSubPresenter, TSubView> presenter;

    public PresenterProxy(BasePresenter<TParams, TSubPresenter, TSubView> presenter) {
        this.presenter = presenter;
    }

    public BasePresenter<TParams, TSubPresenter, TSubView> getPresenter() {
        return presenter;
    }

    public void attach() {
        presenter.attach();
    }

    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        // The argument order is swapped: the presenter's create takes the arguments bundle first
        // and the saved state second.
        presenter.create(arguments, savedInstanceState);
    }

    public void onCreateView() {
        presenter.createView();
    }

    public void onActivityCreated() {
        presenter.activityCreated();
    }

    public void onStart() {
        presenter.start();
    }

    public void onRestart() {
        presenter.restart();
    }

    public void onResume() {
        presenter.resume();
    }

    public void onPause() {
        presenter.pause();
    }

    public void onStop() {
        presenter.stop();
    }

    public void onSaveInstanceState(Bundle outState) {
        presenter.saveInstanceSate(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        presenter.restoreInstanceState(savedInstanceState);
    }

    public void onDestroyView() {
        presenter.destroyView();
    }

    public void onDestroy() {
        presenter.destroy();
    }

    public void onDetach() {
        // This is the last forwarded call, and the proxy keeps its presenter reference afterwards.
        presenter.detach();
    }
}

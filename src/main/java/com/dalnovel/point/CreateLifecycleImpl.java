/*
 * Drives an MVP screen's view lifecycle. createView inflates the layout resource, or asks the
 * screen to build its view when the id is 0, and binds the annotated fields. onViewCreated then
 * runs the fixed setup sequence, and destroyView releases the bindings. The single Unbinder field
 * belongs to one view at a time, so createView and destroyView must alternate.
 */
package com.dalnovel.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Builds a fragment's or dialog's view from its layout, binds its views and runs its setup steps
 * in order; unbinds them when the view goes.
 */
public class CreateLifecycleImpl implements CreateLifecycle {
    private Unbinder unbinder;

    @Override
    public View createView(MvpView mvpView, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to viewGroup, so the caller adds the view itself. When
        // createContentView returns null, nothing is bound and null is returned.
        View view = mvpView.getContentViewResId() != 0
                ? layoutInflater.inflate(mvpView.getContentViewResId(), viewGroup, false)
                : mvpView.createContentView();
        if (view != null) {
            unbinder = ButterKnife.bind(mvpView, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(MvpView mvpView, Bundle bundle, Bundle bundle2) {
        runSetup(mvpView, bundle, bundle2);
    }

    /**
     * The setup steps every screen goes through: variables from its arguments, then views and data.
     * The steps get a saved state that is never null (an empty one on a fresh start), as the
     * Kotlin-born screens require.
     */
    static void runSetup(MvpView mvpView, Bundle savedInstanceState, Bundle args) {
        // A fresh Bundle replaces null so that each step can read from it without a null check.
        savedInstanceState = savedInstanceState != null ? savedInstanceState : new Bundle();
        mvpView.initVariable(args);
        mvpView.initView(savedInstanceState);
        mvpView.showTitle(savedInstanceState);
        mvpView.initAdapter(savedInstanceState);
        mvpView.initListener(savedInstanceState);
        // The choice between loading and the offline path is made once, at setup; a connection
        // that appears later does not rerun bindData.
        if (ActivityUtils.isNetworkConnected(mvpView.getActivityCtx())) {
            mvpView.bindData(savedInstanceState);
        } else {
            mvpView.bindData4NoNet(savedInstanceState);
        }
    }

    @Override
    public void destroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

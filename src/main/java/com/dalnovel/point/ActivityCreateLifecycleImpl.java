/*
 * Turns a created activity into a ready MVP screen. It sets the content view, binds the annotated
 * views, then hands the rest to the shared create steps with the saved state and the screen's
 * arguments.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Sets an MVP activity's layout, binds its views and runs its setup steps.
 */
public class ActivityCreateLifecycleImpl implements ActivityCreateLifecycle {
    @Override
    public void onActivityCreate(Activity activity, Bundle bundleData, Bundle savedInstanceState) {
        // The cast fails with ClassCastException unless the activity implements MvpView.
        MvpView mvpView = (MvpView) activity;
        // A nonzero layout id wins and createContentView is then never asked; when neither gives
        // anything, no content is set.
        if (mvpView.getContentViewResId() != 0) {
            activity.setContentView(mvpView.getContentViewResId());
        } else if (mvpView.createContentView() != null) {
            activity.setContentView(mvpView.createContentView());
        }
        // Binding must follow setContentView so the views exist, and precede setup so setup finds
        // its fields bound.
        ButterKnife.bind(activity);
        CreateLifecycleImpl.runSetup(mvpView, savedInstanceState, bundleData);
    }
}

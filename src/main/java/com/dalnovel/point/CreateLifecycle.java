/*
 * Declares hooks for building a view for an MvpView from an inflater, a parent and a bundle, for
 * the moment after creation, and for teardown.
 */
package com.dalnovel.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CreateLifecycle {
    View createView(MvpView mvpView, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onViewCreated(MvpView mvpView, Bundle bundle, Bundle bundle2);

    void destroyView();
}

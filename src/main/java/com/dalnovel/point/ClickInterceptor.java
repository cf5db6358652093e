/*
 * Two hooks, each given an MvpView and an Android View element.
 */
package com.dalnovel.point;

import android.view.View;

public interface ClickInterceptor {

    boolean intercept(MvpView view, View element);

    void onIntercepted(MvpView view, View element);
}

/*
 * Debounces clicks on MVP views. A true result lets the click through, and false drops it. The
 * shared filter keys on the view's class and id, so two views of one class with the same id share
 * one history.
 */
package com.dalnovel.point;

import android.view.View;

/**
 * Lets a click through unless it repeats the same view's last click within the filter's window.
 */
public class ClickInterceptorImpl implements ClickInterceptor {
    @Override
    public boolean intercept(MvpView view, View element) {
        return !ClickFilter.getInstance().isRepeatClick(element.getClass(), element.getId());
    }

    /**
     * A dropped click is simply ignored.
     */
    @Override
    public void onIntercepted(MvpView view, View element) {
    }
}

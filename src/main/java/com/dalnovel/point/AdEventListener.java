/*
 * Tap callbacks an adapter raises to its screen. Both default to doing nothing, so a screen
 * overrides only the one its adapter calls.
 */
package com.dalnovel.point;

import android.view.View;

/**
 * Click callbacks a list adapter hands to its screen: a tapped item (message list) or a chosen
 * filter row or child (search filter). Each screen overrides the one its adapter calls.
 */
public interface AdEventListener<T> {
    default void onItemClick(View view, int position, int viewType, T bean) {
    }

    default void onFilterClick(int position, int action, Object data) {
    }
}

/*
 * Callback pair for ads in nested lists: exposure reports a display, and click also passes the
 * tapped view.
 */
package com.dalnovel.point;

import android.view.View;

/**
 * Told when an ad of a list row is shown and when it is tapped, with the row's position and the
 * ad's position inside the row.
 *
 * @param <T> ad type
 */
public interface OnAdItemListener<T> {
    void onAdExpose(int parentPosition, int itemPosition, T item);

    void onAdClick(View view, int parentPosition, int itemPosition, T item);
}

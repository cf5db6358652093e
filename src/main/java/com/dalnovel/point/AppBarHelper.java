/*
 * Links a refresh layout to any app bar inside a coordinator layout. It turns off nested scrolling
 * on the refresh layout, and each direct AppBarLayout child then reports its expanded and
 * collapsed state to the callback on every offset change. A view that is not a CoordinatorLayout
 * is left untouched.
 */
package com.dalnovel.point;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class AppBarHelper {
    public static void bindAppBarState(View view, final RefreshKernel layoutController, final CoordinatorLayoutListener resultCallback) {
        try {
            if (view instanceof CoordinatorLayout) {
                // Turned off before the children are scanned, even when no AppBarLayout child
                // turns up.
                layoutController.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                while (true) {
                    // Walks the children from last to first: with three children it visits indexes
                    // 2, 1 and 0, then returns once the count reaches 0.
                    int i = childCount - 1;
                    if (childCount > 0) {
                        View childAt = viewGroup.getChildAt(i);
                        if (childAt instanceof AppBarLayout) {
                            ((AppBarLayout) childAt).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                @Override
                                public void onOffsetChanged(AppBarLayout appBarLayout, int i2) {
                                    // reports whether the app bar is fully expanded and whether it is fully collapsed
                                    resultCallback.onCoordinatorUpdate(i2 >= 0, appBarLayout.getTotalScrollRange() + i2 <= 0);
                                }
                            });
                        }
                        childCount = i;
                    } else {
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            // Any Throwable from the scan is printed and swallowed, so the caller never sees an
            // error.
            th.printStackTrace();
        }
    }
}

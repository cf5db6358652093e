/*
 * Reports, for each item on screen in a RecyclerView, whether it counts as exposed. bind stores
 * the list and the listener, then hooks a scroll listener that calls checkExposure on every scroll
 * and every scroll-state change. checkExposure asks the layout manager for the first and last
 * visible positions and passes each position's view to checkItemExposure, which calls the
 * listener. Every visible item is reported again on each pass, so the listener gets repeated
 * results rather than only changes.
 */
package com.dalnovel.point.ui.others.exposure;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnovel.point.Logger;

public class ExposureManager {
    private RecyclerView recyclerView;
    /**
     * Gates the exposed result in checkItemExposure; when false, visible items are reported as not
     * exposed.
     */
    private boolean enabled = true;
    private ExposureListener listener;

    public ExposureManager() {
        enabled = true;
    }

    /**
     * Reports nothing for a null, hidden or fully clipped view, so an item without a laid-out view
     * produces no callback. Otherwise the result is true only when the on-screen rect has height
     * in a vertical list or width in a horizontal one. Any other orientation value, such as the -1
     * default from checkExposure, gives false.
     */
    private void checkItemExposure(View detectView, final int position, int orientation) {
        if (detectView != null && detectView.getVisibility() == View.VISIBLE && detectView.isShown()
                && detectView.getGlobalVisibleRect(new Rect())) {
            Rect hitRect = new Rect();
            boolean visible = detectView.getGlobalVisibleRect(hitRect);
            boolean widthShow = false, highShow = false, visibilityPart;
            if (orientation == RecyclerView.VERTICAL && hitRect.height() > 0) {
                highShow = true;
            }
            if (orientation == RecyclerView.HORIZONTAL && hitRect.width() > 0) {
                widthShow = true;
            }
            visibilityPart = (highShow || widthShow);
            if (visible && enabled && visibilityPart) {
                listener.onExposureChanged(detectView, true, position);
            } else {
                listener.onExposureChanged(detectView, false, position);
            }
        }
    }

    /**
     * Each span reports its own first and last visible item, so the arrays are sized by span count
     * and then merged into one overall range.
     */
    private int[] getStaggeredVisiblePositions(StaggeredGridLayoutManager staggeredLayoutManager) {
        int[] startPositions = new int[staggeredLayoutManager.getSpanCount()];
        int[] endPositions = new int[staggeredLayoutManager.getSpanCount()];
        staggeredLayoutManager.findFirstVisibleItemPositions(startPositions);
        staggeredLayoutManager.findLastVisibleItemPositions(endPositions);
        return mergeBounds(startPositions, endPositions);
    }


    private int[] getLinearVisiblePositions(LinearLayoutManager linearLayoutManager) {
        int[] positions = new int[2];
        positions[0] = linearLayoutManager.findFirstVisibleItemPosition();
        positions[1] = linearLayoutManager.findLastVisibleItemPosition();
        return positions;
    }


    private int[] getGridVisiblePositions(GridLayoutManager gridLayoutManager) {
        int[] positions = new int[2];
        positions[0] = gridLayoutManager.findFirstVisibleItemPosition();
        positions[1] = gridLayoutManager.findLastVisibleItemPosition();
        return positions;
    }

    /**
     * Takes the smallest start and the largest end across spans; starts {3, 4, 2} and ends {7, 9,
     * 8} give {2, 9}. Both arrays need at least one element because index 0 is always read.
     */
    private int[] mergeBounds(int[] startPositions, int[] endPositions) {
        int minPositions = startPositions[0];
        int maxPositions = endPositions[0];
        for (int i = 1; i < startPositions.length; i++) {
            if (minPositions > startPositions[i]) {
                minPositions = startPositions[i];
            }
        }
        for (int j = 1; j < endPositions.length; j++) {
            if (maxPositions < endPositions[j]) {
                maxPositions = endPositions[j];
            }
        }
        return new int[]{minPositions, maxPositions};
    }

    /**
     * The fields are stored even when no scroll listener is added, so checkExposure can still be
     * called directly later. The listener is hooked only when the list is non-null and visible at
     * bind time. Each call adds another scroll listener, and none are removed here.
     */
    public void bind(RecyclerView recyclerView, ExposureListener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // These three constants are all of RecyclerView's scroll states, so every
                    // state change triggers a check.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        checkExposure();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    checkExposure();
                }
            });
        }
    }

    public void checkExposure() {
        // Skips the whole pass while the list itself is hidden or fully off screen.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE
                && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                int[] visiblePos = new int[2];
                int orientation = -1;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    visiblePos = getLinearVisiblePositions(linearLayoutManager);
                    orientation = linearLayoutManager.getOrientation();
                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    visiblePos = getGridVisiblePositions(gridLayoutManager);
                    orientation = gridLayoutManager.getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    visiblePos = getStaggeredVisiblePositions(gridLayoutManager);
                    orientation = gridLayoutManager.getOrientation();
                }
                if (visiblePos == null || visiblePos.length < 2) {
                    return;
                }
                Logger.d("屏幕内可见条目的起始位置：" + visiblePos[0] + "---" + visiblePos[1]);
                // The range includes both ends; when the list has no items, the lookup finds no
                // view and checkItemExposure reports nothing.
                for (int i = visiblePos[0]; i <= visiblePos[1]; i++) {
                    final View detectView = layoutManager.findViewByPosition(i);
                    checkItemExposure(detectView, i, orientation);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(e.getMessage());
            }

        }
    }
}

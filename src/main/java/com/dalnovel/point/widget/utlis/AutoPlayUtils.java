/*
 * Releases all Jzvd players once the one held in CURRENT_JZVD has left the list's visible range or
 * is mostly off screen.
 */
package com.dalnovel.point.widget.utlis;

import android.graphics.Rect;

import cn.jzvd.Jzvd;

/**
 * Stops the list video that is playing once it scrolls away.
 */
public final class AutoPlayUtils {
    private AutoPlayUtils() {
    }

    /**
     * Releases the playing video when its list position is outside the visible range, or when
     * less than {@code visiblePercent} of its height is still on screen; a full-screen video
     * keeps playing.
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float visiblePercent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        int position = current.positionInList;
        Rect visible = new Rect();
        // A player with zero height or no visible rectangle counts as hidden. With height 400 and
        // visiblePercent 0.5, at least 200px must show.
        boolean shown = current.getLocalVisibleRect(visible) && current.getHeight() > 0
                && visible.height() >= current.getHeight() * visiblePercent;
        // && binds tighter than ||. The position range is tested only when positionInList >= 0,
        // while a hidden player is released whatever its position.
        if (position >= 0 && (position < firstVisiblePosition || position > lastVisiblePosition) || !shown) {
            Jzvd.releaseAllVideos();
        }
    }
}

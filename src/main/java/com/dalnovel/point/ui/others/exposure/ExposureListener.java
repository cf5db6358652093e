/*
 * Receives ExposureManager's per-item result: the view, whether it counts as exposed, and its
 * position.
 */
package com.dalnovel.point.ui.others.exposure;

import android.view.View;

public interface ExposureListener {
    void onExposureChanged(final View view, final boolean exposure, int position);
}

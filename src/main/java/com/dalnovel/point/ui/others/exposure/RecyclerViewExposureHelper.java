/*
 * Adds attach as another name for the inherited bind, passing the list and its listener through.
 * All tracking stays in ExposureManager.
 */
package com.dalnovel.point.ui.others.exposure;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ExposureManager under the name the goods lists use: attach binds the list and its listener.
 */
public class RecyclerViewExposureHelper extends ExposureManager {

    public void attach(RecyclerView recyclerView, ExposureListener listener) {
        bind(recyclerView, listener);
    }
}

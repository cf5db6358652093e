/*
 * Callback with no arguments that a VisibilityWatcher runs when its view counts as shown.
 */
package com.dalnovel.point.ui.others.exposure;

public interface ExposureCallback {

    void show();
}

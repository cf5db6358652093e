/*
 * Zero-argument Kotlin function that creates a new VisibilityWatcher for the stored
 * ExposureRelativeLayout on every invoke, using that layout as the watched View.
 */
package com.dalnovel.point.ui.others.exposure;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExposureRelativeLayoutSupplier extends Lambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
    final ExposureRelativeLayout layout;

    @Override
    public final VisibilityWatcher invoke() {
        return new VisibilityWatcher(this.layout);
    }

    ExposureRelativeLayoutSupplier(ExposureRelativeLayout layout) {
        super(0);
        this.layout = layout;
    }
}

/*
 * Zero-argument Kotlin function that builds a new VisibilityWatcher for the stored ExposureLayout
 * each time it is invoked. The layout is passed to the watcher's View constructor, so it must be a
 * View.
 */
package com.dalnovel.point.ui.others.exposure;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExposureLayoutSupplier extends Lambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
    final ExposureLayout layout;

    @Override
    public final VisibilityWatcher invoke() {
        return new VisibilityWatcher(this.layout);
    }

    ExposureLayoutSupplier(ExposureLayout layout) {
        super(0);
        this.layout = layout;
    }
}

package com.dalnovel.point.ui.others.exposure;

import com.dalnovel.point.Function0;
import com.dalnovel.point.KotlinLambda;

/**
 * Builds a VisibilityWatcher on demand for the given ExposureRelativeLayout, so the watcher is
 * created only when first needed.
 */
final class ExposureRelativeLayoutSupplier extends KotlinLambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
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

package com.dalnovel.point.ui.others.exposure;

import com.dalnovel.point.Function0;
import com.dalnovel.point.KotlinLambda;

/**
 * Builds a VisibilityWatcher on demand for the given ExposureLayout, deferring its creation until
 * it is first requested.
 */
final class ExposureLayoutSupplier extends KotlinLambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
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

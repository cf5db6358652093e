package com.dalnovel.point.ui.others.exposure;

import com.dalnovel.point.Function0;
import com.dalnovel.point.KotlinLambda;

final class ExposureImageView$exposureHandler$2 extends KotlinLambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
    final ExposureImageView outer;

    @Override
    public final VisibilityWatcher invoke() {
        return new VisibilityWatcher(outer);
    }

    ExposureImageView$exposureHandler$2(ExposureImageView $receiver) {
        this.outer = $receiver;
        super(0);
    }
}

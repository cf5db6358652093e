package com.dalnovel.point.ui.others.exposure;

import com.dalnovel.point.Function0;
import com.dalnovel.point.KotlinLambda;

final class ExposureConstraintLayout$exposureHandler$2 extends KotlinLambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
    final ExposureConstraintLayout outer;

    @Override
    public final VisibilityWatcher invoke() {
        return new VisibilityWatcher(outer);
    }

    ExposureConstraintLayout$exposureHandler$2(ExposureConstraintLayout $receiver) {
        this.outer = $receiver;
        super(0);
    }
}

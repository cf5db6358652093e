package com.dalnovel.point.ui.others.exposure;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExposureConstraintLayout$exposureHandler$2 extends Lambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
    final ExposureConstraintLayout outer;

    @Override
    public final VisibilityWatcher invoke() {
        return new VisibilityWatcher(outer);
    }

    ExposureConstraintLayout$exposureHandler$2(ExposureConstraintLayout $receiver) {
        super(0);
        this.outer = $receiver;
    }
}

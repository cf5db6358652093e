package com.dalnovel.point.ui.others.exposure;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExposureImageView$exposureHandler$2 extends Lambda<VisibilityWatcher> implements Function0<VisibilityWatcher> {
    final ExposureImageView outer;

    @Override
    public final VisibilityWatcher invoke() {
        return new VisibilityWatcher(outer);
    }

    ExposureImageView$exposureHandler$2(ExposureImageView $receiver) {
        super(0);
        this.outer = $receiver;
    }
}

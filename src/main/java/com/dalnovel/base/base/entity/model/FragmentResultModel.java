/*
 * Wraps one Bundle so it can be passed to a fragment through FragmentAnalyticsBase.deliverResult.
 */
package com.dalnovel.base.base.entity.model;

import android.os.Bundle;

public class FragmentResultModel {
    private Bundle bundle;

    public FragmentResultModel(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}

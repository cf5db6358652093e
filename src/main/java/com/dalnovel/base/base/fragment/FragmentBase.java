/*
 * Root fragment that passes visibility and lifecycle events to the Sensors Data
 * FragmentTrackHelper for automatic page tracking. Each override calls super before the helper.
 * The class declares OnClickListener but leaves onClick to subclasses.
 */
package com.dalnovel.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 所有Fragment的基类
 *
 */
public abstract class FragmentBase extends Fragment implements View.OnClickListener {

    public FragmentBase() {
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Hidden changes reach the tracker here before FragmentAnalyticsBase's onPageShown hook,
        // because that override calls super first.
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Tracking of resume and pause runs before subclass work, such as the presenter forwarding
        // in FragmentMvpBase, whose overrides call super first.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}

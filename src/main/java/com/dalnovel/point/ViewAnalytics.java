/*
 * A contract for page analytics: separate start and stop hooks for activities and fragments,
 * results as a model or a plain code, named events with string pairs, and the trace model the
 * implementation keeps.
 */
package com.dalnovel.point;

import android.os.Bundle;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.FragmentResultModel;

import java.util.Map;

/**
 * Page analytics of one screen: page starts and stops, results and custom events.
 */
public interface ViewAnalytics {
    void onActivityStart(MvpView view, Bundle savedInstanceState);

    void onActivityStop(MvpView view);

    void onFragmentStart(MvpView view, Bundle savedInstanceState);

    void onFragmentStop(MvpView view);

    void onFragmentResult(MvpView view, FragmentResultModel model);

    void onResultCode(int code);

    void logEvent(String eventName, Map<String, String> logMap);

    ViewTraceModel getViewTraceModel();
}

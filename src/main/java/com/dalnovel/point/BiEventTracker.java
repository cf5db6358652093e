/*
 * Holds the event names and fixed parameters that an AnalyticsPage registers once at construction,
 * then logs an event through a ViewAnalytics when a matching event type is reported. The parameter
 * map is shared across reports, and the page refreshes its per-report values in it before each
 * log.
 */
package com.dalnovel.point;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * bi 帮助类, 用于保存bi信息, 用以初始化视图analytics
 */
public class BiEventTracker {

    private final AnalyticsPage reporter;
    private SparseArray<String> biEventNames;
    private Map<String, Map<String, String>> biEventParams;

    public BiEventTracker(AnalyticsPage reporter) {
        this.reporter = reporter;
        initBiEventNames(this.reporter);
        initBiEventParams(this.reporter);
    }

    private void initBiEventNames(AnalyticsPage reporter) {
        biEventNames = new SparseArray<>(3);
        reporter.putBiEventNames(biEventNames);
    }

    private void initBiEventParams(AnalyticsPage reporter) {
        biEventParams = new HashMap<>(3);
        reporter.putBiEventNameFixParams(biEventParams);
    }

    /**
     * @param analytics analytics
     * @param eventType 事件类型
     */
    public void report(ViewAnalytics analytics, int eventType) {
        // An event type with no registered name yields null, and then nothing is logged.
        String biEventName = biEventNames.get(eventType);
        if (!TextUtils.isEmpty(biEventName) && analytics != null && biEventParams != null && reporter != null) {
            // 自增参数
            reporter.putBiEventNameInstantParams(biEventParams);
            analytics.logEvent(biEventName, biEventParams.get(biEventName));
        }
    }

}

/*
 * Callbacks in which a screen fills the maps it is handed: event names under int keys, and
 * string-to-string parameter maps under string keys.
 */
package com.dalnovel.point;

import android.util.SparseArray;

import java.util.Map;

/**
 * A screen that names its BI events and their fixed and instant parameters.
 */
public interface AnalyticsPage {
    void putBiEventNames(SparseArray<String> names);

    void putBiEventNameFixParams(Map<String, Map<String, String>> properties);

    void putBiEventNameInstantParams(Map<String, Map<String, String>> properties);
}

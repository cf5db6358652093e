/*
 * A screen is traced only when its params and their trace model are both present.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Decides whether a screen's params carry a trace to follow.
 */
public final class TraceFilter {
    private TraceFilter() {
    }

    public static boolean shouldTrace(ViewParamsModel params) {
        return params != null && params.getViewTraceModel() != null;
    }
}

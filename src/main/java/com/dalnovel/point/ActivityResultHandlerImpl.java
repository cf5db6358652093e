/*
 * Decides for each activity result whether the screen handles it. Every result is accepted here,
 * and a traced request also links the answering screen into the current view's trace.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Lets every result through; for a traced request the screen that answered becomes the current
 * screen's previous view.
 */
public class ActivityResultHandlerImpl extends BaseActivityResultHandler {
    @Override
    public boolean shouldConsumeResult(MvpView view, ActivityResultModel model) {
        // answered may be null; then the trace is left unchanged but the result is still accepted.
        ViewParamsModel answered = getViewParams(model.getResultIntent());
        if (isTracedRequest(model) && answered != null) {
            copyPreviousView(view.getViewTraceModel(), answered.getViewTraceModel());
        }
        return true;
    }
}

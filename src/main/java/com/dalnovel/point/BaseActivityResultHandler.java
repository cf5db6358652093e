/*
 * Base for activity-result handlers that supplies shared tracing helpers: an empty default for
 * onResultReceived, a check of the request code against a fixed list, a pass-through to the trace
 * filter, reading view parameters from an Intent, and copying the previous page's name, code and
 * title into a trace model.
 */
package com.dalnovel.point;

import android.content.Intent;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.Arrays;
import java.util.List;

public abstract class BaseActivityResultHandler implements ActivityResultHandler {
    @Override
    public void onResultReceived(MvpView view, ActivityResultModel model) {

    }

    /**
     * 是否为采集的请求
     *
     * @param activityResultModel activityResultModel
     * @return 如果是采集的请求值, 返回true, 否则返回false
     */
    public boolean isTracedRequest(ActivityResultModel activityResultModel) {
        // 自定义采集的请求值
        List<Integer> requestCodes = Arrays.asList(
                2001,
                64206
        );
        // Each list element is an Integer, so the == comparison unboxes it and compares values; a
        // request code of 2001 returns true on the first pass.
        for (int i = 0; i < requestCodes.size(); i++) {
            if (activityResultModel.getRequestCode() == requestCodes.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否应该跟踪
     *
     * @param currViewParams 当前页面视图参数
     * @return boolean
     */
    boolean shouldTrace(ViewParamsModel currViewParams) {
        return TraceFilter.shouldTrace(currViewParams);
    }

    ViewParamsModel getViewParams(Intent intent) {
        // A null intent, or one without the view_params_model extra, yields null.
        if (intent != null) {
            return intent.getParcelableExtra("view_params_model");
        }
        return null;
    }

    /**
     * 上一个页面的页面名, 页面code, 和页面title, 设置给当前继续处理的页面
     *
     * @param handleView       待处理的页面
     * @param prevHandledModel 上一个页面
     */
    void copyPreviousView(ViewTraceModel handleView, ViewTraceModel prevHandledModel) {
        // Does nothing unless both models are present.
        if (handleView != null && prevHandledModel != null) {
            handleView.setPreviousViewName(prevHandledModel.getViewName());
            handleView.setPreviousViewCode(prevHandledModel.getViewCode());
            handleView.setPreviousPageTitle(prevHandledModel.getPageTitle());
        }
    }
}

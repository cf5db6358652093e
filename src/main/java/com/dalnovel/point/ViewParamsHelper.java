package com.dalnovel.point;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * Params of fragment and dialog screens: where they come from, a default when none were passed,
 * and whether the screen is still live.
 */
public final class ViewParamsHelper {
    private ViewParamsHelper() {
    }

    /** The params, or a model for the named screen starting now when none were passed. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewParamsModel> T ensureParams(T model, String screenName) {
        return model != null ? model : (T) new ViewParamsModel(new ViewTraceModel()
                .setViewName(screenName).setViewStartTime(TimeProvider.getCurrentTime()));
    }

    /** Reports a screen opened without params. */
    public static void validateParams(ViewParamsModel model, String screenName) {
        if (model == null) {
            LogUtil.throwException2(screenName, "view_params_model is missing");
        }
    }

    public static Bundle getArgs(Fragment fragment) {
        return fragment.getArguments();
    }

    public static boolean isInactive(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || fragment.isDetached() || fragment.isRemoving();
    }
}

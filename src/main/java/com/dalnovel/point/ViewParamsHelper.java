/*
 * ensureParams finds, by reflection, the params class a page declares and returns params of that
 * class, reusing the trace and spm of any model that was passed. The other helpers are independent
 * null-safe reads on fragments.
 */
package com.dalnovel.point;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Params of fragment and dialog screens: where they come from, a default when none were passed,
 * and whether the screen is still live.
 */
public final class ViewParamsHelper {
    private ViewParamsHelper() {
    }

    /**
     * The params as the page declares them (the first params-model type argument of its generic base):
     * the passed ones when they are of that class, else a new model of that class carrying their trace and
     * spm; a model for the named screen starting now when none were passed.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewParamsModel> T ensureParams(Object page, T model, String screenName) {
        // The class is looked up again by reflection on every call; nothing is cached.
        Class<?> type = paramsClass(page.getClass());
        // An instance of the declared class or of a subclass is returned without copying.
        if (model != null && type.isInstance(model)) return model;
        // The passed model's trace object itself is reused, not a copy; without a model, a fresh
        // trace starts now under screenName.
        ViewTraceModel trace = model != null ? model.getViewTraceModel()
                : new ViewTraceModel().setViewName(screenName).setViewStartTime(TimeProvider.getCurrentTime());
        ViewParamsModel params;
        try {
            // Any failure to build the declared class, such as no no-arg constructor, a non-public
            // one or an abstract class, falls back to a plain ViewParamsModel.
            params = (ViewParamsModel) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            params = new ViewParamsModel();
        }
        // Without a passed model, spm is set to null.
        params.setViewTraceModel(trace).setSpm(model != null ? model.getSpm() : null);
        return (T) params;
    }

    private static Class<?> paramsClass(Class<?> pageClass) {
        // Walks from the page class up through its superclasses, stopping at the first generic
        // superclass that has a ViewParamsModel class among its type arguments. For example, Page
        // extends Base<GoodsParams, P, V> gives GoodsParams; arguments that are type variables or
        // parameterized types are skipped.
        for (Class<?> c = pageClass; c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewParamsModel.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
                }
            }
        }
        // No matching argument anywhere in the chain gives the base model class.
        return ViewParamsModel.class;
    }

    /** Reports a screen opened without params. */
    public static void validateParams(ViewParamsModel model, String screenName) {
        if (model == null) {
            // Only a null model is reported; a model of any class passes.
            LogUtil.throwException(screenName, "view_params_model is missing");
        }
    }

    /** The fragment's arguments; an empty bundle for one shown without any (a dialog built with new). */
    public static Bundle getArgs(Fragment fragment) {
        Bundle args = fragment.getArguments();
        // A new empty Bundle is made on each call and is not attached to the fragment, so anything
        // written into it is lost.
        return args != null ? args : new Bundle();
    }

    public static boolean isInactive(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // One condition is enough; getActivity is null when the fragment is not attached.
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || fragment.isDetached() || fragment.isRemoving();
    }
}

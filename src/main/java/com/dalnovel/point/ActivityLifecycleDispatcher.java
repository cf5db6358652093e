/*
 * Fans each activity lifecycle event out to a set of registered listeners, so a single object
 * registered with the application can serve many of them. Each event method walks the set and
 * calls the same method on every listener inside its own try/catch. Any Exception is logged
 * through LogUtil, so one failing listener neither stops the others nor reaches the caller. The
 * set is a HashSet, so listeners run in no fixed order and an instance registered twice is kept
 * once.
 */
package com.dalnovel.point;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

@TargetApi(14)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Not synchronized and iterated by every event method, so register must not run while an event
     * is being dispatched, or iteration fails fast.
     */
    private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

    /**
     * Duplicates by equals/hashCode are ignored, and no method removes a listener once added.
     */
    public void register(Application.ActivityLifecycleCallbacks activityCallbacks) {
        callbacks.add(activityCallbacks);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivityCreated(activity, savedInstanceState);
            } catch (Exception e) {
                // Only Exception is caught, so an Error from a listener still escapes and ends the
                // loop for the listeners after it.
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivityDestroyed(activity);
            } catch (Exception e) {
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivityPaused(activity);
            } catch (Exception e) {
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivityResumed(activity);
            } catch (Exception e) {
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivitySaveInstanceState(activity, outState);
            } catch (Exception e) {
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivityStarted(activity);
            } catch (Exception e) {
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {

        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            try {
                callback.onActivityStopped(activity);
            } catch (Exception e) {
                LogUtil.logException(ActivityLifecycleDispatcher.class, e);
            }
        }

    }

    /**
     * Adds no methods; it only gives lifecycle listeners a nested type name under this class.
     */
    public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
    }

}

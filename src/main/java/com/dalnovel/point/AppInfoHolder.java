package com.dalnovel.point;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalnovel.base.base.activity.ActivityStack;

import java.io.IOException;

/**
 * The Application: the app-wide context and state. On start it feeds the activity stack through
 * the lifecycle dispatcher and reads the navigator's route table.
 */
public class AppInfoHolder extends Application {
    private static AppInfoHolder instance;
    private final ActivityLifecycleDispatcher lifecycleDispatcher = new ActivityLifecycleDispatcher();
    private final Config config = new Config();

    public static AppInfoHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleDispatcher);
        lifecycleDispatcher.register(new StackKeeper());
        try {
            RouterEntry.init(getClassLoader());
        } catch (IOException e) {
            throw new IllegalStateException("route table", e);
        }
    }

    public Config getConfig() {
        return config;
    }

    /** Starts the screen as a new task after the delay, replacing whatever task was showing. */
    public void startDelayed(Class<? extends Activity> activity, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> startActivity(new Intent(this, activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)), delayMillis);
    }

    /** Build-time settings of the running app. */
    public class Config {
        public boolean isDebug() {
            return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    /** Keeps {@link ActivityStack} in step with the activities that live. */
    private static class StackKeeper implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}

/*
 * The Application subclass publishes itself as a static instance. In onCreate it sets up the
 * app-wide services in a fixed order: lifecycle dispatch, then the route table, the web view pool
 * and Tangram image loading. Config and AppInfo are inner classes tied to this instance; AppInfo
 * counts launches in shared preferences. startDelayed schedules a later activity launch through
 * the alarm service. getInstance is null until onCreate runs.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.ui.others.webview.base.WebViewPool;
import com.dalnovel.point.widget.swipe.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

import java.io.IOException;

/**
 * The Application: the app-wide context and state. On start it feeds the activity stack through
 * the lifecycle dispatcher, reads the navigator's route table and sets up Tangram's image loading;
 * the pull-to-refresh lists get the app's refresh header.
 */
public class AppInfoHolder extends Application {
    /**
     * Assigned at the start of onCreate; any static getInstance call made before then returns
     * null.
     */
    private static AppInfoHolder instance;

    static {
        // No layout names a refresh header or footer: every pull-to-refresh list gets the app's header and
        // the classic footer (without a footer a load-more stays loading).
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
    /**
     * Registered with the framework in onCreate and then given the StackKeeper through register.
     */
    private final ActivityLifecycleDispatcher lifecycleDispatcher = new ActivityLifecycleDispatcher();
    private final Config config = new Config();
    private AppInfo appInfo;

    public static AppInfoHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppInfo and the setup below run, so code they start can already reach
        // getInstance.
        instance = this;
        // Creating AppInfo reads and bumps the launch counter, so it must happen exactly once per
        // process start.
        appInfo = new AppInfo();
        // Registered before any activity is created, so the StackKeeper also sees the first
        // activity of the process.
        registerActivityLifecycleCallbacks(lifecycleDispatcher);
        lifecycleDispatcher.register(new StackKeeper());
        try {
            // A route table that cannot be read stops start-up with IllegalStateException rather
            // than leaving navigation without routes.
            RouterEntry.init(getClassLoader());
        } catch (IOException e) {
            throw new IllegalStateException("route table", e);
        }
        // The live chat takes its web view from the pool.
        WebViewPool.getInstance().init();
        // Tangram (the home feed's cards) loads its pictures through the app's image loader.
        TangramBuilder.init(this, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) {
                // The context is taken from each target view, so every load follows the context of
                // the view it fills.
                ImageLoader.getInstance().load(url).context(view.getContext()).into(view);
            }
        }, ImageView.class);
    }

    public Config getConfig() {
        return config;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Starts the screen as a new task after the delay through the alarm service, so the start
     * still comes when the process is ended meanwhile.
     */
    public void startDelayed(Class<? extends Activity> activity, long delayMillis) {
        // NEW_TASK is required to start from the application context, and CLEAR_TASK drops
        // activities left in the task. CANCEL_CURRENT replaces any earlier pending launch of the
        // same intent with request code 0. RTC does not wake the device, so a start that falls due
        // while the device sleeps waits until it wakes.
        Intent intent = new Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis,
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** Build-time settings of the running app. */
    public class Config {
        public boolean isDebug() {
            // True for a build marked debuggable, read from the installed app's flags at run time.
            return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    /** What the app keeps about its installs: how often it started and the version it last ran. */
    public class AppInfo extends PreferenceHelper {
        /**
         * Number of this launch, this one included.
         */
        private final long startTimes;

        AppInfo() {
            super(AppInfoHolder.this, "system_config.preferences", 0);
            // Example: a stored count of 4 becomes 5 and is written back with apply, which saves
            // asynchronously; an empty store gives 1.
            startTimes = getLong("key_app_start_times", 0L) + 1;
            putLong("key_app_start_times", startTimes).apply();
        }

        public boolean isFirstRun() {
            // True only on the launch that found no stored count, which is the first start after
            // install or after the app's data was cleared.
            return startTimes == 1;
        }

        public int getSavedVersionCode() {
            // 0 when no version has been saved yet.
            return getInt("key_app_version_code", 0);
        }

        /**
         * Returns the helper without saving, so the caller must apply or commit it for the value
         * to be stored, as the constructor does with apply.
         */
        public PreferenceHelper setSavedVersionCode(int versionCode) {
            return putInt("key_app_version_code", versionCode);
        }
    }

    /** Keeps {@link ActivityStack} in step with the activities that live. */
    private static class StackKeeper implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities are pushed on create and removed on destroy, so the stack holds every
            // activity created and not yet destroyed, visible or not.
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

/*
 * Drives the app's error screens with AppRun. The network is faked through the shadow
 * ConnectivityManager, the debug flag is set on the application info, and an unknown route is
 * requested through a screen's navigator. Each test checks which activity the app starts next and
 * what it shows, and tearDown stops the run.
 */
package com.dalnovel.point.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import com.dalnovel.base.base.activity.ActivityReloading;
import com.dalnovel.base.base.activity.error.ActivityNetError;
import com.dalnovel.base.base.activity.error.ActivityParamsError;
import com.dalnovel.base.base.activity.error.ActivityPathError;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.others.choosecat.ActivityChooseCat;
import com.dalnovel.point.ui.others.webview.bindBox.ActivityWebViewBlindBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** A page that needs the network opens the net error screen while offline, and its retry resumes it; a debug build opens the params error screen for a route without view params. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The active network is always WIFI with subtype 0 and marked available; only its state and
     * connected flag follow the argument, so false gives a network that exists but is
     * disconnected.
     */
    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    @Test
    public void offlinePageOpensNetErrorAndRetryResumesIt() {
        app.launch(ActivityChooseCat.class);
        // The network is turned off only after launch, so the launch itself ran online.
        online(false);
        app.openLink("chicpoint://BFSIB?url=" + Uri.encode(app.server.baseUrl() + "h5/blindbox"));
        Intent started = app.nextStarted();
        assertEquals(ActivityNetError.class.getName(), started.getComponent().getClassName());
        // The error screen receives the blind-box route under this extra; it is the page a
        // successful retry resumes.
        assertEquals(ActivityWebViewBlindBox.TARGET, started.getStringExtra("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH"));
        ActivityNetError error = (ActivityNetError) app.open(started);
        error.findViewById(R.id.btn_reloading).performClick();
        // The first retry, still offline, shows a toast whose custom view holds the no-network
        // text.
        AppRun.await(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(com.dalnovel.base.R.id.tv_msg);
        assertEquals(error.getString(R.string.m_base_tip_no_network), message.getText().toString());
        online(true);
        error.findViewById(R.id.btn_reloading).performClick();
        // Once the device is online, the same button starts the page the link asked for.
        assertEquals(ActivityWebViewBlindBox.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void debugBuildOpensParamsErrorForARouteWithoutParams() {
        // The debuggable flag is set on the application's own ApplicationInfo, so the app follows
        // its debug behaviour in this test.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // the app restored by the system: its trampoline opens the launcher with no view params
        app.open(new Intent(RuntimeEnvironment.getApplication(), ActivityReloading.class));
        // The next started intent already names ActivityParamsError rather than the launcher.
        Activity error = app.open(app.nextStarted());
        assertEquals(ActivityParamsError.class, error.getClass());
        // The message begins with the name of the params type that is missing.
        assertTrue(((TextView) error.findViewById(R.id.tv_error_msg)).getText().toString().startsWith("ViewParamsModel"));
    }

    @Test
    public void unknownPathOpensPathError() {
        ActivityChooseCat screen = app.launch(ActivityChooseCat.class);
        ((MvpView<?, ?, ?>) screen).getNavi().showFragment("/ui/nosuch/ActivityNoSuch", null);
        assertEquals(ActivityPathError.class.getName(), app.nextStarted().getComponent().getClassName());
    }
}

/*
 * Restart trampoline started by ActivityMvpBase when a screen is recreated from saved state. It
 * opens the loading route through the router and finishes itself at once, so the app resumes from
 * its loading screen instead of the restored page.
 */
package com.dalnovel.base.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnovel.point.Router;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ActivityReloading extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.build("/app/ui/loading/ActivityLoading").navigate();
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes new intents to Sensors push tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}

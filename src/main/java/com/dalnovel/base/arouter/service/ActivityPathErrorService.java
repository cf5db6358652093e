/*
 * Handles routes the router cannot resolve. Every unresolved path is reported to the crash
 * reporter. Paths that look like activity routes are then redirected to the ActivityPathError
 * route, carrying the original postcard's extras, while fragment paths are only reported.
 */
package com.dalnovel.base.arouter.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalnovel.point.CrashReporter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.Router;

@Route(path = "/xxx/xxx")
public class ActivityPathErrorService implements DegradeService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onLost(Context context, Postcard bundleBuilder) {
        // A route counts as an activity unless its path contains "Fragment". For example, a path
        // ending in "HomeFragment" is only reported and causes no navigation.
        boolean isActivity = true;
        if (bundleBuilder.getPath().contains("Fragment")) {
            isActivity = false;
        }
        // The report is made before branching, so fragment and activity paths alike reach the
        // crash reporter.
        CrashReporter.getInstance().report(
                new Exception("ActivityPathErrorService -> onLost(), 错误路径：" + bundleBuilder.getPath() + ", 是否进入ActivityPathError：" + isActivity));
        if (isActivity) {
            // A null extras bundle is replaced with an empty one before the lost path is stored
            // under KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH.
            Bundle bundle = bundleBuilder.getExtras();
            if (null == bundle) {
                bundle = new Bundle();
            }
            bundle.putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", bundleBuilder.getPath());
            Router.build("/base/activity/error/ActivityPathError")
                    .withBundle(bundleBuilder.getExtras()).navigate();
        }
    }
}

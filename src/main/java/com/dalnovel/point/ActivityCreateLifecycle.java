/*
 * Contract for the step that turns a freshly created activity into a screen with its content
 * built.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.os.Bundle;

/**
 * Builds an MVP activity's content once it is created.
 */
public interface ActivityCreateLifecycle {
    void onActivityCreate(Activity activity, Bundle bundleData, Bundle savedInstanceState);
}

/*
 * Host for lifecycle callbacks, which are registered and fetched by string key and type; it also
 * exposes its Activity and starts activities for results.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;

public interface LifecycleFragment {
    void addCallback(String str, LifecycleCallback lifecycleCallback);

    Activity getActivity();

    <T extends LifecycleCallback> T getCallback(String str, Class<T> cls);

    void startActivityForResult(Intent intent, int i);
}

// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon;

import android.os.Binder;

/**
 * Carries an object through a Bundle as a binder (same process only).
 */
public final class ObjectWrapperForBinder extends Binder {

    private final Object data;

    public ObjectWrapperForBinder(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}

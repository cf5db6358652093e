/*
 * Client-side IObjectWrapper for a binder in another process, created by asInterface with the same
 * descriptor string.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.location.Illllllllllllllllllllllllllll;

public final class ObjectWrapperProxy extends Illllllllllllllllllllllllllll implements IObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

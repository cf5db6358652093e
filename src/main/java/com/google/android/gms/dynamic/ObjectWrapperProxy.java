package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.dalnovel.point.BaseProxy;

/**
 * Client-side proxy for a remote IObjectWrapper binder, tagged with the interface descriptor.
 */
public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

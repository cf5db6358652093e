/*
 * Base for binder stubs serving callers in the same process: the constructor registers the stub
 * under its descriptor, so a lookup by that descriptor returns the stub itself.
 */
package com.dalnovel.point;

import android.os.Binder;
import android.os.IInterface;

/**
 * Play services' binder stub base: a local Binder that answers queryLocalInterface with itself.
 */
public class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}

/*
 * Binder interface for an object handed across a process boundary, with a stub whose asInterface
 * turns an IBinder into an IObjectWrapper.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.dalnovel.point.BaseStub;

public interface IObjectWrapper extends IInterface {
    abstract class ObjectWrapperStub extends BaseStub implements IObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Null gives null; a binder in the same process yields its own local object; any other
         * binder is wrapped in ObjectWrapperProxy.
         */
        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}

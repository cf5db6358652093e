// Stand-in (stubs): the binder stub base of play-services-location's internal package (the tree's
// ISettingsCallbacks stub, internal/location/Illlllllllllllllllllll, extends it).
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.dalnovel.point.BaseStub;

/**
 * A local binder for one interface: checks the caller's interface token and hands each call to the
 * subclass.
 */
public abstract class Illllllllllll extends BaseStub {

    protected Illllllllllll(String descriptor) {
        super(descriptor);
    }

    /** Handles one call; false when the code is not the interface's. */
    protected abstract boolean IIllll(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return IIllll(code, data, reply, flags);
    }
}

/*
 * A call taking two arguments that may throw RemoteException.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void execute(T t, U u) throws RemoteException;
}

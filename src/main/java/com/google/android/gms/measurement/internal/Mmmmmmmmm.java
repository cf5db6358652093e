/*
 * Binder client for the measurement service. It supplies the service interface descriptor, a start
 * action string and a fixed int from its overrides. It also turns the connected IBinder into a
 * service object.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class Mmmmmmmmm extends com.google.android.gms.common.internal.Illllllllllllllllllllllllll {
    @Override
    protected final String Il() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    protected final String IIlllllllll() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final int Illllllllllllllllllll() {
        return 12451000;
    }

    @Override
    public final IInterface Illlllllllllll(IBinder binder) {
        Ccccc service;
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof Ccccc) {
            service = (Ccccc) queryLocalInterface;
        } else {
            service = new Ccccccc(binder);
        }
        return service;
    }

    public Mmmmmmmmm(Context context, Looper looper,
            com.google.android.gms.common.internal.Illllllllllllllllllllllllll.Illllllllllllllllllllllllllll connectionCallbacks,
            com.google.android.gms.common.internal.Illllllllllllllllllllllllll.Illlllllllllllllllllllllllll onConnectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, onConnectionFailedListener, null);
    }
}

/*
 * Singleton with a private constructor; zza() reads Cccccccc's static field, initializing its
 * declaring class if needed, and returns v6's result as it is.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.v6;

public final class O000 implements Zz {
    public static final O000 Illllllllllllllllllllllllllll = new O000();

    private O000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return v6.Illllllllllllllllllllllllllll();
    }
}

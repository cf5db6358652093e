/*
 * Singleton with a private constructor; zza() reads Cccccccc's static field, initializing its
 * declaring class if needed, and returns c6's result as it is.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.c6;

public final class OO0 implements Zz {
    public static final OO0 Illllllllllllllllllllllllllll = new OO0();

    private OO0() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return c6.Illllllllllllllllllllllllll();
    }
}

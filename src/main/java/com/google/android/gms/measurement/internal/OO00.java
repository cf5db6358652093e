/*
 * Stateless singleton; zza() first reads Cccccccc's static field, initializing its declaring class
 * if needed, then returns c6's result unchanged.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.c6;

public final class OO00 implements Zz {
    public static final OO00 Illllllllllllllllllllllllllll = new OO00();

    private OO00() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return c6.Illlllllllllllllllllllllll();
    }
}

/*
 * One shared instance; zza() first reads Cccccccc's static field, initializing its declaring class
 * if needed, then returns x4's result unchanged.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.x4;

public final class Oooo implements Zz {
    public static final Oooo Illllllllllllllllllllllllllll = new Oooo();

    private Oooo() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return x4.Illllllllllllllllllllllll();
    }
}

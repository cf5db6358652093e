/*
 * Shared singleton; zza() reads Cccccccc's static field, initializing its declaring class if
 * needed, then returns j5's result cast to int and boxed.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.j5;

public final class O000000000 implements Zz {
    public static final O000000000 Illllllllllllllllllllllllllll = new O000000000();

    private O000000000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return (int) j5.Illlllllll();
    }
}

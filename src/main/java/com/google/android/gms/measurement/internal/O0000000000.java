/*
 * Stateless singleton; zza() touches Cccccccc's static field, initializing its declaring class if
 * needed, and returns j5's result without any conversion.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.j5;

public final class O0000000000 implements Zz {
    public static final O0000000000 Illllllllllllllllllllllllllll = new O0000000000();

    private O0000000000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return j5.Illllllllllllll();
    }
}

/*
 * Singleton whose zza() touches Cccccccc's static field, initializing its declaring class if
 * needed, then returns v6's result narrowed to int and boxed.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.v6;

public final class O0000 implements Zz {
    public static final O0000 Illllllllllllllllllllllllllll = new O0000();

    private O0000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return (int) v6.Illlllllllllllllllllllllllll();
    }
}

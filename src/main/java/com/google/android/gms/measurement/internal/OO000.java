/*
 * One shared instance; zza() reads Cccccccc's static field, initializing its declaring class if
 * needed, and returns b7's result without conversion.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.b7;

public final class OO000 implements Zz {
    public static final OO000 Illllllllllllllllllllllllllll = new OO000();

    private OO000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return b7.Illlllllllllllllllllllllllll();
    }
}

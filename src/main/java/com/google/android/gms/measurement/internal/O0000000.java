/*
 * One shared instance; zza() touches Cccccccc's static field, initializing its declaring class if
 * needed, then hands back v6's result unconverted.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.v6;

public final class O0000000 implements Zz {
    public static final O0000000 Illllllllllllllllllllllllllll = new O0000000();

    private O0000000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return v6.Illlllllllllllllllllllll();
    }
}

/*
 * Singleton with a private constructor; zza() touches Cccccccc's static field, initializing its
 * declaring class if needed, then returns r6's result as it is.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.r6;

public final class OO0000 implements Zz {
    public static final OO0000 Illllllllllllllllllllllllllll = new OO0000();

    private OO0000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return r6.Illlllllllllllllllllllllllll();
    }
}

/*
 * Singleton with a private constructor; zza() reads Cccccccc's static field, initializing its
 * declaring class if needed, and hands back j5's result as it is.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.j5;

public final class OO00000000 implements Zz {
    public static final OO00000000 Illllllllllllllllllllllllllll = new OO00000000();

    private OO00000000() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return j5.Il();
    }
}

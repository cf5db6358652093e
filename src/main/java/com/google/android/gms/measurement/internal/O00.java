/*
 * Shared singleton; zza() reads Cccccccc's static field, which initializes the class declaring it
 * if needed, then returns j5's result cast to int and boxed.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.j5;

public final class O00 implements Zz {
    public static final O00 Illllllllllllllllllllllllllll = new O00();

    private O00() {
    }

    @Override
    public final Object zza() {
        Ccccccccc config = Cccccccc.Illllllllllllllllllllllllll;
        return (int) j5.Illlllllllllllllllllllllllll();
    }
}

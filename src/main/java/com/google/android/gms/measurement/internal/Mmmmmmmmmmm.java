/*
 * A single boolean check; Mmmmmmmmmm produces readable labels only when its instance's zza()
 * returns true.
 */
package com.google.android.gms.measurement.internal;

public interface Mmmmmmmmmmm {
    boolean zza();
}

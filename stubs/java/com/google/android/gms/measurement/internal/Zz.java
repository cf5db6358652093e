// Stand-in (stubs): the flag value supplier of play-services-measurement-impl (the tree's flag suppliers
// O00…/OO0…/Ooo… implement it; no registry serves it under this name).
package com.google.android.gms.measurement.internal;

/**
 * Supplies the current value of one measurement flag.
 */
interface Zz {
    Object zza();
}

// Stand-in (stubs): the measurement flag configuration type of play-services-measurement-impl; the tree's flag
// suppliers read it (through Cccccccc) before they read their flag, and call nothing on it.
package com.google.android.gms.measurement.internal;

/**
 * The configuration the measurement flags are read under.
 */
final class Ccccccccc {
}

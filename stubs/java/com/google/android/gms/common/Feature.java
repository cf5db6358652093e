// Stand-in (stubs): com.google.android.gms.common.Feature of play-services-basement (no Play services AAR is built);
// the tree's TaskApiCall carries the features a call needs.
package com.google.android.gms.common;

/**
 * A Play services feature an API call needs.
 */
public class Feature {
}

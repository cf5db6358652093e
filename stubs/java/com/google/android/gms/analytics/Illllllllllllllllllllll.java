// Stand-in (stubs): the measurement data piece type of play-services-analytics-impl (the tree's analytics hub
// keeps one per class).
package com.google.android.gms.analytics;

/**
 * One piece of a measurement's data.
 */
public abstract class Illllllllllllllllllllll {
}

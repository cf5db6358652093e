// Stand-in (stubs): the clock type of play-services-basement that the tree's analytics hub
// (analytics/Illlllllllllllllllllllll) keeps; nothing in the tree reads the time from it.
package com.google.android.gms.common.util;

/**
 * A source of the current time.
 */
public interface Illlllllllllllllllllllllll {
}

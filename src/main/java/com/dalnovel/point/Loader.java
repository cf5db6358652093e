/*
 * Marker type: a Source whose items are ImageRequest subtypes.
 */
package com.dalnovel.point;

public interface Loader<T extends ImageRequest> extends Source<T> {
}

/*
 * A callback interface only: the caller decides when an item counts as shown and passes its
 * position.
 */
package com.dalnovel.point;

/**
 * Told when an item of a banner or list is shown, with its position inside the banner.
 *
 * @param <T> item type
 */
public interface ExposureListener<T> {
    void onExposure(int position, T data);
}

/*
 * A Fusible that also accepts a requested fusion mode and returns an int.
 */
package com.dalnovel.point;

public interface FusionCapable<T> extends Fusible<T> {
    int requestFusion(int mode);
}

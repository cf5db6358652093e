package com.dalnovel.point;

/**
 * Marker type that adds nothing to Callback; it only fixes the type parameter in signatures.
 */
public interface TypedCallback<T> extends Callback<T> {
}

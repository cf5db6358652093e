/*
 * Reactive Streams Subscriber under a local name, adding no methods.
 */
package com.dalnovel.point;

import org.reactivestreams.Subscriber;

public interface TypedCallback<T> extends Subscriber<T> {
}

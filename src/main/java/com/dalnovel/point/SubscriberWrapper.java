/*
 * A StrictSubscriber around the given downstream, also typed as TypedCallback so that it can go
 * where that type is expected; it adds no behaviour of its own.
 */
package com.dalnovel.point;

import io.reactivex.internal.subscribers.StrictSubscriber;

import org.reactivestreams.Subscriber;

/**
 * Puts a plain Subscriber behind the served StrictSubscriber, which enforces the Reactive Streams
 * rules (positive requests, serialized signals) that AbstractFlowable's operators rely on.
 */
final class SubscriberWrapper<T> extends StrictSubscriber<T> implements TypedCallback<T> {
    /**
     * StrictSubscriber cancels the upstream and signals an IllegalArgumentException downstream on
     * a non-positive request.
     */
    SubscriberWrapper(Subscriber<? super T> downstream) {
        super(downstream);
    }
}

/*
 * Adapts a single-value source to Reactive Streams: subscribeActual wraps the Subscriber in
 * SingleToFlowableObserver and subscribes that to the source, which then signals its Disposable
 * followed by one success or one error.
 */
package com.dalnovel.point;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

/**
 * A Subscribable seen as a Flowable: its success is delivered as one item once requested, then
 * completion; cancelling disposes the source.
 */
final class PublisherWrap<T> extends AbstractFlowable<T> {
    final Subscribable<? extends T> source;

    PublisherWrap(Subscribable<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SingleToFlowableObserver<T>(s));
    }

    static final class SingleToFlowableObserver<T> extends DeferredScalarSubscription<T> implements SingleObserver2<T> {
        private static final long serialVersionUID = 187782011903685568L;

        Disposable upstream;

        SingleToFlowableObserver(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                // Stored before downstream.onSubscribe, because downstream may cancel from inside
                // that call, and cancel disposes upstream.
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // DeferredScalarSubscription holds the value until downstream requests, then emits it
            // and completes.
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            // Errors go straight to downstream; no request is needed for them.
            downstream.onError(e);
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.dispose();
        }
    }
}

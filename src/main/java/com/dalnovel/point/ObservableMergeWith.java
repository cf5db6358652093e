/*
 * Races a single-value source against a Publisher that acts as a cancel signal. subscribeActual
 * gives the downstream MainObserver as its Disposable, subscribes OtherSubscriber to the Publisher
 * and then MainObserver to the source. MainObserver's reference holds the source's Disposable and
 * is swapped to DISPOSED by whichever terminal signal comes first, so the downstream gets at most
 * one outcome and the losing side is cancelled or disposed.
 */
package com.dalnovel.point;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the source's success or error unless the other Publisher signals first: an item or
 * completion from it ends the result with CancellationException, its error with that error.
 */
final class ObservableMergeWith<T> extends Observable2<T> {
    final Subscribable<T> source;
    final Publisher<?> other;

    ObservableMergeWith(Subscribable<T> source, Publisher<?> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        MainObserver<T> parent = new MainObserver<>(observer);
        // Downstream gets the Disposable before either upstream is subscribed, so it can dispose
        // even during those subscribe calls.
        observer.onSubscribe(parent);
        // The Publisher is subscribed first, so a signal it emits synchronously ends the result
        // before the source is subscribed.
        other.subscribe(parent.other);
        source.subscribe(parent);
    }

    static final class MainObserver<T> extends AtomicReference<Disposable> implements SingleObserver2<T>, Disposable {
        private static final long serialVersionUID = -622603812305745221L;

        final SingleObserver2<? super T> downstream;
        final OtherSubscriber other = new OtherSubscriber(this);

        MainObserver(SingleObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            SubscriptionHelper.cancel(other);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            SubscriptionHelper.cancel(other);
            // getAndSet is the race gate: only the caller that swaps away a value other than
            // DISPOSED delivers, so a success after an error or dispose is dropped.
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            SubscriptionHelper.cancel(other);
            otherError(e);
        }

        void otherError(Throwable e) {
            Disposable a = getAndSet(DisposableHelper.DISPOSED);
            if (a != DisposableHelper.DISPOSED) {
                // a is null while the source has not yet called onSubscribe; otherwise disposing
                // it stops the source.
                if (a != null) {
                    a.dispose();
                }
                downstream.onError(e);
            } else {
                // A late error has no downstream left and goes to RxJavaPlugins' global error
                // handler instead of being lost.
                RxJavaPlugins.onError(e);
            }
        }
    }

    static final class OtherSubscriber extends AtomicReference<Subscription> implements Subscriber<Object> {
        private static final long serialVersionUID = 5170026210238877381L;

        final MainObserver<?> parent;

        OtherSubscriber(MainObserver<?> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Requests Long.MAX_VALUE, that is unbounded, so the Publisher may emit its first item
            // at once.
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object t) {
            // cancel returns true only for the call that did the cancelling, so a burst of items
            // ends the result once.
            if (SubscriptionHelper.cancel(this)) {
                parent.otherError(new CancellationException());
            }
        }

        @Override
        public void onError(Throwable e) {
            parent.otherError(e);
        }

        @Override
        public void onComplete() {
            if (get() != SubscriptionHelper.CANCELLED) {
                lazySet(SubscriptionHelper.CANCELLED);
                parent.otherError(new CancellationException());
            }
        }
    }
}

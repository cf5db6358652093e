/*
 * Relays the main source's signals downstream until the other source signals success, completion
 * or error, whichever comes first. The parent observer keeps the main upstream's disposable in its
 * own reference, and OtherObserver keeps the other source's. Both sides end the sequence by
 * swapping in DISPOSED, so only the first terminal event reaches the downstream. A later error
 * goes to RxJavaPlugins.onError.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTakeUntil<T, U>
        extends UpstreamOperator<T, T> {

    final UpstreamSource<U> other;

    public ObservableTakeUntil(UpstreamSource<T> source, UpstreamSource<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(ResultObserver<? super T> observer) {
        TakeUntilMainObserver<T, U> parent = new TakeUntilMainObserver<T, U>(observer);
        observer.onSubscribe(parent);
        // The other source is subscribed before the main one. A signal from it during subscription
        // has already disposed the parent before the main source is subscribed.
        other.subscribe(parent.otherObserver);
        upstream.subscribe(parent);
    }

    static final class TakeUntilMainObserver<T, U>
            extends AtomicReference<Disposable>
            implements ResultObserver<T>, Disposable {
        private static final long serialVersionUID = -2187421758664251153L;

        final ResultObserver<? super T> downstream;

        final OtherObserver<U> otherObserver;

        TakeUntilMainObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
            this.otherObserver = new OtherObserver<U>(this);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(otherObserver);
        }

        @Override
        public boolean isDisposed() {
            // Only the main reference is checked; the other observer's state does not count.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T t) {
            // The other source is cancelled first so it cannot end the sequence again. getAndSet
            // lets exactly one terminal call through.
            DisposableHelper.dispose(otherObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            DisposableHelper.dispose(otherObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onError(e);
            } else {
                // The sequence already ended, so this error goes to the global handler instead of
                // the downstream.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            DisposableHelper.dispose(otherObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onComplete();
            }
        }

        void otherError(Throwable e) {
            // Goes on only when disposing the main reference reports success. If a main terminal
            // signal won the swap, this error is routed to the global handler.
            if (DisposableHelper.dispose(this)) {
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        void otherComplete() {
            if (DisposableHelper.dispose(this)) {
                downstream.onComplete();
            }
        }

        static final class OtherObserver<U>
                extends AtomicReference<Disposable>
                implements ResultObserver<U> {
            private static final long serialVersionUID = -1266041316834525931L;

            final TakeUntilMainObserver<?, U> parent;

            OtherObserver(TakeUntilMainObserver<?, U> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(U value) {
                // A value from the other source is ignored and ends the main sequence with
                // onComplete, just like completion.
                parent.otherComplete();
            }

            @Override
            public void onError(Throwable e) {
                parent.otherError(e);
            }

            @Override
            public void onComplete() {
                parent.otherComplete();
            }
        }
    }
}

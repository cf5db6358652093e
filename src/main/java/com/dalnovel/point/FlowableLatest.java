/*
 * Keeps only the newest upstream item. It requests everything from the source and stores each
 * arrival in a single slot, overwriting any item not yet delivered. The slot is handed on only as
 * far as downstream has requested. LatestSubscriber is both the upstream subscriber and the
 * downstream Subscription. Every signal and request funnels into drain(), which uses the inherited
 * AtomicInteger as a work counter so only one thread emits at a time. An error ends the stream at
 * once and drops a pending item, while completion waits until that item is delivered.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableLatest<T> extends UpstreamObservable<T, T> {

    public FlowableLatest(AbstractFlowable<T> source3) {
        super(source3);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribeSafe(new LatestSubscriber<T>(s));
    }

    static final class LatestSubscriber<T> extends AtomicInteger
            implements TypedCallback<T>, Subscription {

        private static final long serialVersionUID = 163080509307634843L;

        final Subscriber<? super T> downstream;

        /**
         * Outstanding downstream demand, raised in request() and lowered by drain() after each
         * pass.
         */
        final AtomicLong requested;

        final AtomicReference<T> item;

        volatile boolean done;
        /**
         * Written before the volatile done, so a drain that reads done as true also sees it.
         */
        Throwable error;

        volatile boolean cancelled;

        Subscription upstream;

        LatestSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
            this.requested = new AtomicLong();
            this.item = new AtomicReference<T>();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Overwrites any undelivered item. Example: with zero demand, A then B arrive; a later
            // request(1) delivers only B.
            item.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;

                upstream.cancel();

                // Clears the slot only when no drain is running; a running drain sees cancelled in
                // checkTerminated and clears it itself. The counter stays raised, so later drain
                // calls return at once.
                if (getAndIncrement() == 0) {
                    item.lazySet(null);
                }
            }
        }

        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            final Subscriber<? super T> downstream = this.downstream;
            final AtomicLong requested = this.requested;
            final AtomicReference<T> item = this.item;

            int missed = 1;

            do {

                long e = 0L;

                while (e != requested.get()) {
                    // done is read before the slot is polled, so a true d with an empty slot means
                    // no further item can arrive.
                    boolean d = done;

                    T v = item.getAndSet(null);
                    boolean empty = v == null;

                    if (checkTerminated(d, empty, downstream, item)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    downstream.onNext(v);

                    e++;
                }

                // Demand is used up, but termination is still checked so an error or completion
                // reaches downstream without a new request.
                if (e == requested.get()) {
                    boolean d = done;
                    boolean empty = item.get() == null;
                    if (checkTerminated(d, empty, downstream, item)) {
                        return;
                    }
                }

                if (e != 0L) {
                    BackpressureHelper.produced(requested, e);
                }

                // A nonzero result means signals arrived during this pass, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } while (true);
        }

        boolean checkTerminated(boolean d, boolean empty, Subscriber<?> s, AtomicReference<T> ref) {
            if (cancelled) {
                ref.lazySet(null);
                return true;
            }
            if (d) {
                Throwable e = error;
                if (e != null) {
                    ref.lazySet(null);
                    s.onError(e);
                    return true;
                } else if (empty) {
                    s.onComplete();
                    return true;
                }
            }
            return false;
        }
    }
}

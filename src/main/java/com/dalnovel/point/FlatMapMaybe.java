/*
 * Maps each upstream value to an inner source that signals at most once, by success, completion or
 * error, and merges those results downstream. One observer per subscription counts live sources in
 * active, which starts at one for the upstream itself. Its own AtomicInteger value is a work
 * counter that serializes emission. A result that arrives while no one is emitting goes straight
 * downstream; otherwise it is queued and a drain loop delivers it. The stream ends when active is
 * zero and the queue is empty.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.Exceptions;

public final class FlatMapMaybe<T, R> extends AbstractUpstreamOperator<T, R> {
    final Function<? super T, ? extends UpstreamSource<? extends R>> mapper;
    /**
     * When false, the first error disposes the inner sources and is delivered by the next drain;
     * when true, errors are gathered and reported after all sources finish.
     */
    final boolean delayErrors;

    public FlatMapMaybe(ObservableSource<T> source, Function<? super T, ? extends UpstreamSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override protected void subscribeActual(StreamObserver<? super R> observer) {
        source.subscribe(new FlatMapMaybeObserver<>(observer, mapper, delayErrors));
    }

    /**
     * Its own integer value is the work counter: the caller that raises it from zero emits, and
     * the others only increment it to ask that caller to loop again.
     */
    static final class FlatMapMaybeObserver<T, R> extends AtomicInteger implements StreamObserver<T>, Disposable {


        private static final long serialVersionUID = 8600231336733376951L;
        final StreamObserver<? super R> downstream;
        final Function<? super T, ? extends UpstreamSource<? extends R>> mapper;
        final boolean delayErrors;
        /**
         * Upstream handle, set in onSubscribe and disposed on dispose, on a mapper failure, or on
         * an inner error without delayErrors.
         */
        Disposable queue;
        final DisposableGroup disposables;
        /**
         * terminate() hands out the gathered error once; after that addThrowable returns false,
         * and later errors go to RxJavaPlugins.
         */
        final AtomicThrowable errors;
        final AtomicInteger active;
        /**
         * Holds results that could not be emitted directly; getOrCreateQueue creates it on first
         * use, and all inner observers share it.
         */
        final AtomicReference<SimpleQueue<R>> pending;

        /**
         * Set only by dispose; drain checks it to stop and discard queued results.
         */
        volatile boolean done;

        FlatMapMaybeObserver(StreamObserver<? super R> observer, Function<? super T, ? extends UpstreamSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = observer;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.disposables = new DisposableGroup();
            this.errors = new AtomicThrowable();
            // The initial one stands for the upstream. For example, two inner sources raise it to
            // 3, upstream completion drops it to 2, and the two results bring it to 0.
            this.active = new AtomicInteger(1);
            this.pending = new AtomicReference<>();
        }

        @Override public void dispose() {
            done = true;
            queue.dispose();
            disposables.dispose();
        }

        @Override public boolean isDisposed() {
            return done;
        }

        /**
         * Upstream completion only releases its share of active, so the stream ends in a drain
         * once inner sources finish and the queue is empty.
         */
        @Override public void onComplete() {
            active.decrementAndGet();
            tryDrain();
        }

        @Override public void onError(Throwable e) {
            active.decrementAndGet();
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    disposables.dispose();
                }
                tryDrain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override public void onNext(T value) {
            UpstreamSource ah;

            try {
                ah = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                queue.dispose();
                onError(e);
                return;
            }

            // The source is counted before it is subscribed, so one that signals synchronously
            // cannot push active to zero too early.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();
            if (disposables.add(inner)) {
                ah.subscribe(inner);
            }
        }

        @Override public void onSubscribe(Disposable sh) {
            if (DisposableHelper.validate(queue, sh)) {
                queue = sh;
                downstream.onSubscribe(this);
            }
        }

        void innerSuccess(InnerObserver inner, R value) {
            disposables.delete(inner);
            // Fast path: if no one holds the work counter, claim it and emit without queueing.
            if (get() == 0 && compareAndSet(0, 1)) {
                downstream.onNext(value);

                boolean d = active.decrementAndGet() == 0;
                SimpleQueue<R> q = pending.get();

                if (d && (q == null || q.isEmpty())) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                // If no work arrived meanwhile, release the counter; otherwise fall through to
                // drain it.
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Slow path: another caller is emitting, so the value is queued under the queue's
                // lock.
                SimpleQueue<R> q = getOrCreateQueue();
                synchronized (q) {
                    q.offer(value);
                }
                // active drops only after the offer, so a drain that reads zero also finds this
                // value queued.
                active.decrementAndGet();
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drain();
        }

        void innerError(InnerObserver inner, Throwable e) {
            disposables.delete(inner);
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    queue.dispose();
                    disposables.dispose();
                }
                active.decrementAndGet();
                tryDrain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        void innerComplete(InnerObserver inner) {
            disposables.delete(inner);
            if (get() == 0 && compareAndSet(0, 1)) {
                boolean d = active.decrementAndGet() == 0;
                SimpleQueue<R> q = pending.get();

                if (d && (q == null || q.isEmpty())) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                active.decrementAndGet();
                tryDrain();
                return;
            }
            drain();
        }

        /**
         * A caller that loses the compareAndSet race loops and returns the queue the winner
         * stored.
         */
        SimpleQueue<R> getOrCreateQueue() {
            for (; ; ) {
                SimpleQueue<R> q = pending.get();
                if (q != null) {
                    return q;
                }
                q = new SimpleQueue<>(Observable.bufferSize());
                if (pending.compareAndSet(null, q)) {
                    return q;
                }
            }
        }

        /**
         * missed counts the signals seen while looping, so the loop exits only once addAndGet
         * shows no new work has arrived.
         */
        void drain() {
            StreamObserver<? super R> downstream = this.downstream;
            AtomicInteger active = this.active;
            AtomicReference<SimpleQueue<R>> pendingRef = this.pending;
            int missed = 1;
            for (; ; ) {
                if (done) {
                    clearQueue();
                    return;
                }
                if (!delayErrors && errors.get() != null) {
                    Throwable ex = errors.terminate();
                    clearQueue();
                    downstream.onError(ex);
                    return;
                }

                // active is read before polling, so a count of zero together with an empty poll
                // means no more results can come.
                boolean d = active.get() == 0;
                SimpleQueue<R> q = pendingRef.get();
                R v = q != null ? q.poll() : null;
                boolean empty = v == null;

                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }

                downstream.onNext(v);
            }
        }

        /**
         * If the counter is already held, the increment alone makes the current owner loop once
         * more.
         */
        void tryDrain() {
            if (getAndIncrement() == 0) {
                drain();
            }
        }

        void clearQueue() {
            SimpleQueue<R> q = pending.get();
            if (q != null) {
                q.clear();
            }
        }

        /**
         * Its AtomicReference value holds the inner subscription; each signal passes this observer
         * to the parent, which removes it from disposables.
         */
        final class InnerObserver extends AtomicReference<Disposable> implements ResultObserver<R>, Disposable {


            private static final long serialVersionUID = -502562646270949838L;

            @Override public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override public void onComplete() {
                innerComplete(this);
            }

            @Override public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override public void onSubscribe(Disposable sh) {
                DisposableHelper.setOnce(this, sh);
            }

            @Override public void onSuccess(R value) {
                innerSuccess(this, value);
            }
        }
    }

}

/*
 * Base for an intermediate observer in a reactive chain. onSubscribe stores the upstream, keeps it
 * as a queue when it supports fusion, then hands this observer downstream. Terminal events pass on
 * at most once, guarded by done, and fail disposes upstream before reporting. dispose, isEmpty and
 * clear delegate upstream; the two queue methods work only with a fusable upstream.
 */
package com.dalnovel.point;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base of an operator's observer that can fuse with its upstream: it keeps the upstream (and,
 * when the upstream offers fusion, the upstream as queue in qd), passes terminal signals on once,
 * and serves downstream as its Disposable and queue.
 */
abstract class BasicFuseableObserver<T, R> implements StreamObserver<T>, ResultSubscriber<R> {
    protected final StreamObserver<? super R> downstream;
    protected Disposable upstream;
    protected ResultSubscriber<T> qd;
    protected boolean done;
    /** The fusion mode the upstream agreed to (0 none, 1 sync, 2 async). */
    protected int sourceMode;

    BasicFuseableObserver(StreamObserver<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof ResultSubscriber) {
                this.qd = (ResultSubscriber<T>) d;
            }
            // Downstream is given this observer, not the upstream, so its dispose and fusion
            // requests pass through here.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error after termination goes to the global error hook, because downstream may see
            // only one terminal event.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    /** A callback threw: stop the upstream and report the error downstream. */
    protected final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    /** Passes a fusion request on to a fusable upstream; a boundary-sensitive request is refused. */
    protected final int transitiveFusion(int mode) {
        ResultSubscriber<T> q = qd;
        // Example: a request of 2 (async) is passed on, while 2|4 = 6 returns 0 without asking the
        // upstream.
        if (q != null && (mode & 4) == 0) {
            int m = q.requestFusion(mode);
            if (m != 0) {
                // sourceMode changes only when the upstream accepts, so 0 keeps meaning no fusion.
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        // qd is null when the upstream cannot fuse, so isEmpty and clear may be called only after
        // fusion succeeded.
        return qd.isEmpty();
    }

    @Override
    public void clear() {
        qd.clear();
    }

    @Override
    public final boolean offer(R value) {
        // Fused consumers only poll; values are never pushed in through offer.
        throw new UnsupportedOperationException("Should not be called!");
    }
}

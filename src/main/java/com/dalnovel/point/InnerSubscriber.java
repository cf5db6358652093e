/*
 * Subscriber that stores its upstream Disposable in itself and relays signals to a ResultCallback2
 * parent: errors go to onFailure, completion to onStart, and each item either to onSuccess or,
 * once fused, only to onComplete. When subscribed it tries to fuse with a ResultSubscriber
 * upstream and use it as the queue; otherwise it allocates a SimpleQueue of bufferSize.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber<T> extends AtomicReference<Disposable> implements StreamObserver<T>, Disposable {

    private static final long serialVersionUID = -5417183359794346637L;

    final ResultCallback2<T> parent;

    final int bufferSize;

    Fusible<T> queue;

    /**
     * Stays 0 unless onSubscribe agrees a fusion mode; onNext branches on it.
     */
    int fusionMode;

    /**
     * Set to true at once in synchronous fusion; otherwise only setDone changes it.
     */
    volatile boolean done;
    /**
     * Constructs an InnerSubscriber with the given parent and prefetch amount.
     * @param parent the parent that receives the signals
     */
    public InnerSubscriber(ResultCallback2<T> parent, int bufferSize) {
        this.parent = parent;
        this.bufferSize = bufferSize;
    }


    public void setDone() {
        done = true;
    }

    public Fusible<T> getQueue() {
        return queue;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onComplete() {
        parent.onStart(this);
    }

    @Override
    public void onError(Throwable throwable) {
        parent.onFailure(this, throwable);
    }

    @Override
    public void onNext(T item) {
        if (fusionMode == 0) {
            parent.onSuccess(this, item);
        } else {
            // fused mode: the parent drains the values from the upstream queue
            parent.onComplete();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onSubscribe(Disposable s) {
        // When setOnce returns false, no queue is set up.
        if (DisposableHelper.setOnce(this, s)) {
            if (s instanceof ResultSubscriber) {
                // try to use the upstream itself as the queue (1 = sync fusion, 2 = async fusion)
                FusionCapable qs = (ResultSubscriber) s;
                int m = qs.requestFusion(3);

                // In synchronous mode every value is already in the upstream queue, so done is set
                // and the parent is signalled right away.
                if (m == 1) {
                    fusionMode = m;
                    queue = qs;
                    done = true;
                    parent.onStart(this);
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = qs;
                    return;
                }
            }

            // Reached when the upstream cannot fuse or grants any other mode; values then need a
            // queue of bufferSize.
            queue = new SimpleQueue<>(bufferSize);
        }
    }
}

/*
 * Converts each stream signal into a wrapped next, error or complete notification offered to a
 * shared queue, which a reader drains in order. The AtomicReference itself holds the upstream
 * Disposable, set once in onSubscribe, and isDisposed compares it with the DISPOSED marker.
 */
package com.dalnovel.point;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class NotificationSubscriber<T> 
extends AtomicReference<Disposable>
implements StreamObserver<T>, Disposable {

    private static final long serialVersionUID = -4875965440900746268L;
    /**
     * Identity marker queued when disposal succeeds; readers compare it by reference.
     */
    public static final Object SENTINEL = new Object();
    final Queue<Object> queue;

    public NotificationSubscriber(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void dispose() {
        if (DisposableHelper.dispose(this)) {
            // mark the queue so its reader sees that this observer was disposed
            queue.offer(SENTINEL);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
    @Override
    public void onComplete() {
        queue.offer(ErrorWrapper.complete());
    }
    @Override
    public void onError(Throwable ex) {
        queue.offer(ErrorWrapper.error(ex));
    }
    @Override
    public void onNext(T t) {
        queue.offer(ErrorWrapper.next(t));
    }
    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }
}

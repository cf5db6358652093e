/*
 * Forwards notifications from a series of sources to one downstream observer, delivering only
 * those from the source that is currently active. Every call queues a pair of a source disposable
 * and a wrapped notification. drain, run by one thread at a time through the inherited count,
 * checks each pair against current and drops the rest. setResource queues a switch to a new
 * source. The first error or completion clears the queue, disposes upstream and ends the stream.
 */
package com.dalnovel.point;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.plugins.RxJavaPlugins;

public final class QueueDrainObserver<T> extends DisposableStub implements Disposable {
    volatile boolean done;

    final StreamObserver<? super T> downstream;

    Disposable upstream;

    final SpscLinkedArrayQueue<Object> queue;

    /**
     * The source whose pairs are delivered; it starts as Completions.INSTANCE, so the first
     * setResource, keyed on it, is accepted.
     */
    volatile Disposable current;

    public QueueDrainObserver(StreamObserver<? super T> actual, Disposable upstreamDisposable, int prefetch) {
        this.downstream = actual;
        this.upstream = upstreamDisposable;
        this.queue = new SpscLinkedArrayQueue<>(prefetch);
        this.current = Completions.INSTANCE;
    }

    /**
     * The switch is keyed on the source that is current at the time of the call, so if another
     * switch is drained first, this one is dropped.
     */
    public boolean setResource(Disposable d) {
        if (done) {
            return false;
        }
        queue.offer(current, ErrorWrapper.disposable(d));
        drain();
        return true;
    }

    public boolean offer(T value, Disposable disposable) {
        if (done) {
            return false;
        }

        queue.offer(disposable, ErrorWrapper.next(value));
        drain();
        return true;
    }

    /**
     * An error arriving after termination goes to RxJavaPlugins.onError instead of downstream.
     */
    public void onError(Throwable e, Disposable disposable) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }

        queue.offer(disposable, ErrorWrapper.error(e));
        drain();
    }

    public void onComplete(Disposable disposable) {
        queue.offer(disposable, ErrorWrapper.complete());
        drain();
    }

    // The queue holds pairs of (source disposable, notification); only pairs from the current source are delivered.
    void drain() {
        // Only the caller that moves the count up from 0 runs the loop; other callers just add to
        // the count, and the loop repeats until their additions are consumed.
        if (count.getAndIncrement() != 0) {
            return;
        }

        SpscLinkedArrayQueue<Object> q = this.queue;
        StreamObserver<? super T> observer = this.downstream;

        int missed = 1;

        for (;;) {

            Object o;

            for (;;) {
                o = q.poll();

                if (o == null) {
                    break;
                }

                // Pairs are offered together, so a non-null key is always followed by its
                // notification.
                Object notification = q.poll();

                if (o == current) {
                    if (ErrorWrapper.isDisposable(notification)) {
                        Disposable d = ErrorWrapper.getDisposable(notification);

                        // The old source is disposed before the switch; if the stream has already
                        // ended, the new source is disposed too.
                        current.dispose();

                        if (!done) {
                            current = d;
                        } else {
                            d.dispose();
                        }
                    } else if (ErrorWrapper.isError(notification)) {
                        // Queued pairs behind a terminal event are discarded, and done makes later
                        // offers return false.
                        q.clear();
                        disposeUpstream();

                        Throwable ex = ErrorWrapper.getError(notification);
                        if (!done) {
                            done = true;
                            observer.onError(ex);
                        } else {
                            RxJavaPlugins.onError(ex);
                        }
                    } else if (ErrorWrapper.isComplete(notification)) {
                        q.clear();
                        disposeUpstream();
                        if (!done) {
                            done = true;
                            observer.onComplete();
                        }
                    } else {
                        observer.onNext(ErrorWrapper.getValue(notification));
                    }
                }
            }

            missed = count.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    void disposeUpstream() {
        Disposable d = upstream;
        upstream = null;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public void dispose() {
        if (!done) {
            done = true;
            disposeUpstream();
        }

    }

    @Override
    public boolean isDisposed() {
        Disposable d = upstream;
        return d != null ? d.isDisposed() : done;
    }
}

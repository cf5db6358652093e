/*
 * subscribeActual wraps each observer in a Subscription held in subscribers, and onNext sends each
 * value to that list. The first onError or onComplete sets terminal, ends every subscriber and
 * clears the list. end marks a subscription disposed, so it gets exactly one end signal and no
 * values after it.
 */
package com.dalnovel.point;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hot source that is also an observer: what it is given goes to every current subscriber; a late
 * subscriber after the end only gets the end.
 */
public class RxSubject<T> extends Observable<T> implements StreamObserver<T> {
    /**
     * Copy-on-write, so onNext iterates a snapshot while subscribers are added or disposed on
     * other threads.
     */
    final CopyOnWriteArrayList<Subscription> subscribers = new CopyOnWriteArrayList<>();
    /** The error, or this subject itself once completed; null while live. */
    volatile Object terminal;

    public static <T> RxSubject<T> create() {
        return new RxSubject<>();
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        Subscription s = new Subscription(observer);
        // onSubscribe comes before registering, so the observer holds its Disposable before any
        // value can reach it.
        observer.onSubscribe(s);
        // Shares the lock with terminate: a subscriber is either listed before terminal is set,
        // and then ended by terminate's loop, or sees terminal here and is ended at once.
        synchronized (this) {
            if (terminal == null) {
                subscribers.add(s);
                return;
            }
        }
        end(s);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A subject that has already ended disposes any new upstream it is given.
        if (terminal != null) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        for (Subscription s : subscribers) {
            s.next(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        terminate(e);
    }

    @Override
    public void onComplete() {
        terminate(this);
    }

    private void terminate(Object end) {
        synchronized (this) {
            // Only the first end counts; later onError or onComplete calls are ignored.
            if (terminal != null) {
                return;
            }
            terminal = end;
        }
        // Subscribers are ended outside the lock, so no end callback runs while the lock is held.
        for (Subscription s : subscribers) {
            end(s);
        }
        subscribers.clear();
    }

    void end(Subscription s) {
        if (!s.disposed) {
            s.disposed = true;
            if (terminal instanceof Throwable) {
                s.observer.onError((Throwable) terminal);
            } else {
                s.observer.onComplete();
            }
        }
    }

    /** One subscriber's place in the subject; disposing it leaves the subject. */
    final class Subscription implements Disposable {
        final StreamObserver<? super T> observer;
        volatile boolean disposed;

        Subscription(StreamObserver<? super T> observer) {
            this.observer = observer;
        }

        void next(T t) {
            if (!disposed) {
                observer.onNext(t);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            subscribers.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

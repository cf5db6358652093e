/*
 * Encodes signals as plain Objects: a value travels as itself, completion as one shared sentinel,
 * an error inside a wrapper and a Disposable inside DisposableSignal. The is-methods tell these
 * apart and the get-methods unwrap them. A reader must test for completion, error and Disposable
 * before treating an object as a value.
 */
package com.dalnovel.point;

/**
 * Wraps a Throwable (and marks completion) so the three signals can travel in a slot or queue that
 * otherwise holds plain values (see Notification, NotificationSubscriber).
 */
final class ErrorWrapper {
    /**
     * Compared by identity. It is private, so no outside value can be taken for completion.
     */
    private static final Object COMPLETE = new Object();

    final Throwable e;

    private ErrorWrapper(Throwable e) {
        this.e = e;
    }

    static Object complete() {
        return COMPLETE;
    }

    static <T> Object next(T value) {
        return value;
    }

    static Object error(Throwable e) {
        return new ErrorWrapper(e);
    }

    static boolean isError(Object o) {
        return o instanceof ErrorWrapper;
    }

    static Throwable getError(Object o) {
        return ((ErrorWrapper) o).e;
    }

    static Object disposable(Disposable d) {
        return new DisposableSignal(d);
    }

    static boolean isDisposable(Object o) {
        return o instanceof DisposableSignal;
    }

    static Disposable getDisposable(Object o) {
        return ((DisposableSignal) o).d;
    }

    static boolean isComplete(Object o) {
        return o == COMPLETE;
    }

    @SuppressWarnings("unchecked")
    static <T> T getValue(Object o) {
        return (T) o;
    }

    /** Hands a wrapped signal to the observer; true when it was a terminal one. */
    @SuppressWarnings("unchecked")
    static <T> boolean acceptFull(Object o, StreamObserver<? super T> observer) {
        // Completion and error return true so the caller can stop draining; a Disposable and a
        // value return false.
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        } else if (o instanceof ErrorWrapper) {
            observer.onError(((ErrorWrapper) o).e);
            return true;
        } else if (o instanceof DisposableSignal) {
            observer.onSubscribe(((DisposableSignal) o).d);
            return false;
        }
        // Anything that is not a wrapped signal is passed on as a value, unchecked.
        observer.onNext((T) o);
        return false;
    }

    /** A Disposable travelling in the same queue as the signals. */
    static final class DisposableSignal {
        final Disposable d;

        DisposableSignal(Disposable d) {
            this.d = d;
        }
    }
}

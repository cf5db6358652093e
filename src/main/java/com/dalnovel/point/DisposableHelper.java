/*
 * Lock-free rules for a Disposable kept in an AtomicReference. Once the field holds DISPOSED it
 * stays disposed, and anything put in later is disposed at once. Each method retries compareAndSet
 * until it wins or sees DISPOSED, so a racing caller does not lose a resource without disposing
 * it.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Atomic handling of a Disposable held in an AtomicReference; DISPOSED marks a field as disposed.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Sets the field once; a second non-disposed set is a protocol error and disposes the newcomer. */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        // Fails when the field already held anything. A late arrival after dispose is disposed
        // quietly, while a genuine second value is also reported to the global error handler.
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /** Replaces the held Disposable and disposes the old one. */
    public static boolean set(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            // Already disposed: the newcomer is disposed so it cannot keep running, and false
            // tells the caller nothing was stored.
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            // A failed compareAndSet means another thread changed the field, so the loop rereads
            // it and tries again.
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Replaces the held Disposable without disposing the old one. */
    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Disposes the held Disposable; true if this call did it. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            // getAndSet lets exactly one of several racing callers see the old value, so that
            // value is disposed once. The earlier plain get skips the write when the field is
            // already disposed.
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** Checks that onSubscribe is called once: false (and next disposed) when current is already set. */
    public static boolean validate(Disposable current, Disposable next) {
        // A null next goes to the global handler as a NullPointerException instead of being
        // thrown.
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // DISPOSED always reports disposed and ignores dispose, so it can stay in a field as a
        // marker.
        return true;
    }
}

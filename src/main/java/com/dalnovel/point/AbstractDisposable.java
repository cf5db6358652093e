package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicReference;

abstract class AbstractDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    /**
     * Construct a AbstractDisposable by wrapping the given non-null Object.
     *
     * @param value the Object to wrap, not null
     */
    AbstractDisposable(T value) {
        super(Preconditions2.checkNotNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // The get check skips the atomic swap once the object is disposed. getAndSet lets only one
        // caller reach onDispose, even when calls race.
        if (get() != null) {
            T o = getAndSet(null);
            if (o != null) {
                onDispose(o);
            }
        }
    }

    /**
     * Called once by dispose() with the wrapped instance.
     * @param value the wrapped instance, not null
     */
    protected abstract void onDispose(T value);

    @Override
    public final boolean isDisposed() {
        // This is true exactly when the reference has been cleared. The constructor rejects null,
        // so a new instance starts out not disposed.
        return get() == null;
    }
}

/*
 * Wraps a Provider so its value is computed on the first get() and cached after that. A
 * double-checked lock on a volatile field lets later calls return without locking. UNINITIALIZED
 * marks the empty state, so a null result can still be cached. The delegate is dropped after the
 * first computation.
 */
package com.dalnovel.point;

import java.util.Objects;

import javax.inject.Provider;

public final class LazyProvider<T> implements Provider<T>, ValueProvider<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;

    private volatile Object instance = UNINITIALIZED;

    private LazyProvider(Provider<T> provider) {
        this.provider = provider;
    }

    private static Object checkResult(Object currentInstance, Object newInstance) {
        boolean isInitialized = currentInstance != UNINITIALIZED;
        if (isInitialized && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". "
                            + "This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    public static <P extends Provider<T>, T> Provider<T> create(P delegate) {
        Objects.requireNonNull(delegate);
        // A delegate that already caches is returned unwrapped.
        if (delegate instanceof LazyProvider) {
            return delegate;
        }
        return new LazyProvider<>(delegate);
    }

    public static <P extends Provider<T>, T> ValueProvider<T> createLazy(P provider) {
        // Any ValueProvider is returned as it is, including one that is already a LazyProvider.
        if (provider instanceof ValueProvider) {
            return (ValueProvider<T>) provider;
        }
        return new LazyProvider<T>(Objects.requireNonNull(provider));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // provider.get() may call back into this get() on the same thread, since the
                    // lock is reentrant, and set instance first. checkResult accepts that only if
                    // both calls returned the same object.
                    instance = checkResult(instance, result);
                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}

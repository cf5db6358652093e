/*
 * Provider that forwards get to a delegate installed later through setDelegate, so a dependency
 * can be handed out before it is built; a second setDelegate or a get before any delegate throws
 * IllegalStateException.
 */
package com.dalnovel.point;

import java.util.Objects;

import javax.inject.Provider;

public final class DelegateProvider<T> implements Provider<T> {
    private Provider<T> delegate;

    public static <T> void setDelegate(Provider<T> delegateProvider,
                                       Provider<T> delegate) {
        Objects.requireNonNull(delegate);
        DelegateProvider<T> target = (DelegateProvider<T>) delegateProvider;
        if (target.delegate != null) {
            throw new IllegalStateException();
        }
        target.delegate = delegate;
    }

    @Override
    public T get() {
        Provider<T> delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}

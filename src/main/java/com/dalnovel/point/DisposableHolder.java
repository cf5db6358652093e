/*
 * Holds one Disposable in an atomic reference so it can be swapped or disposed across threads,
 * with every operation delegated to DisposableHelper.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public DisposableHolder() {

    }

    public DisposableHolder(Disposable initialValue) {
        // lazySet is enough in a constructor, because the holder is not yet visible to other
        // threads.
        lazySet(initialValue);
    }

    public boolean setDisposable(Disposable disposable) {
        return DisposableHelper.set(this, disposable);
    }

    public boolean replaceDisposable(Disposable disposable) {
        return DisposableHelper.replace(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Unlike dispose, this passes the current value rather than the holder itself.
        return DisposableHelper.isDisposed(get());
    }
}

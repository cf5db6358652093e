/*
 * Holds a set of Disposables that are disposed together. Once the group is disposed it drops its
 * set, and any later add disposes the newcomer at once. A volatile flag gives a lock-free fast
 * path, each change to the set happens under the instance lock with the flag checked again inside,
 * and members are disposed outside the lock with their failures rethrown after all have been
 * tried.
 */
package com.dalnovel.point;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;

public final class DisposableGroup implements Disposable, DisposableContainer {
    volatile boolean disposed;

    /**
     * Created on the first add and set to null on dispose.
     */
    OpenHashSet<Disposable> disposables;

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");

        // Checks the flag again inside the lock because another thread may dispose between the
        // first read and acquiring the lock.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> list = disposables;
                    if (list == null) {
                        list = new OpenHashSet<>();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }

        // Reached only once the group is disposed, so the rejected item does not outlive the
        // group.
        sh_dispose(d);
        return false;
    }

    private static void sh_dispose(Disposable d) {
        d.dispose();
    }

    @Override
    public boolean delete(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");

        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> list = disposables;
            if (list != null && list.remove(d)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean remove(Disposable d) {
        // Unlike delete, also disposes the item, but only when it was actually removed.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> list;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            list = disposables;
            disposables = null;
        }

        // Runs after the lock is released, so members' dispose code never runs while this group is
        // locked.
        disposeList(list);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    void disposeList(OpenHashSet<Disposable> list) {
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;
        // keys() exposes the hash table's slots, empty ones included, which the instanceof check
        // skips.
        for (Object o : list.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        // A single failure is rethrown through wrapOrThrow and two or more go into a
        // CompositeException; fatal errors have already escaped via throwIfFatal.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}

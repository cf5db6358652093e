/*
 * Extends the AndroidX synchronized pool so acquire falls back to newItem() whenever the pool
 * yields null; release still refuses objects once maxSize are held.
 */
package com.dalnovel.point;

import androidx.core.util.Pools;

/**
 * A thread-safe pool that keeps up to maxSize released objects; acquire hands out a pooled one,
 * or a fresh newItem() when the pool is empty.
 */
public abstract class ObjectPool<T> extends Pools.SynchronizedPool<T> {

    public ObjectPool(int maxSize) {
        super(maxSize);
    }

    public abstract T newItem();

    @Override
    public T acquire() {
        T item = super.acquire();
        return item != null ? item : newItem();
    }
}

/*
 * Recycles key objects so that repeated lookups need not allocate a new one each time; subclasses
 * supply create for when the pool is empty.
 */
package com.dalnovel.point;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to 20 released keys for reuse; get hands out a kept one or a new one from create().
 */
abstract class BaseKeyPool<T extends Poolable> {
    private static final int MAX_SIZE = 20;
    private final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

    T get() {
        T result = keyPool.poll();
        return result != null ? result : create();
    }

    public void offer(T key) {
        // Keys offered after the pool holds 20 are dropped and left to the garbage collector.
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }

    protected abstract T create();
}

/*
 * A thin wrapper over a ConcurrentLinkedQueue, so offer and poll may run on different threads
 * without locking.
 */
package com.dalnovel.point;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Unbounded Fusible queue an operator buffers values in between producer and drain loop; the
 * capacity hint is accepted for callers that size their buffers, the queue grows as needed.
 */
public final class SimpleQueue<T> implements Fusible<T> {
    private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();

    /**
     * The hint is ignored.
     */
    public SimpleQueue(int capacityHint) {
    }

    @Override
    public boolean offer(T value) {
        // Always true, since the queue is unbounded; a null value throws NullPointerException.
        return queue.offer(value);
    }

    @Override
    public T poll() {
        // Returns null when the queue is empty.
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}

/*
 * Base for ResultSubscriber types that keep their state in the inherited AtomicInteger value and
 * reject offer with UnsupportedOperationException.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractNoOfferQueue<T>  extends AtomicInteger implements ResultSubscriber<T> {
    private static final long serialVersionUID = -1001730202384742097L;
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}

/*
 * Subclass of BaseCounter that adds a final AtomicInteger, created at zero.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicInteger;

class AtomicCounterHolder extends BaseCounter {

    final AtomicInteger counter;

    AtomicCounterHolder() {
        super();
        this.counter = new AtomicInteger();
    }
}

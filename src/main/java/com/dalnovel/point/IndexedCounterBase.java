/*
 * Gives BaseCounter a thread-safe atomic count that starts at zero.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicInteger;

class IndexedCounterBase extends BaseCounter {
   final AtomicInteger count = new AtomicInteger();
}

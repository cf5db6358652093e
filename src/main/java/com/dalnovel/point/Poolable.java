/*
 * Implementers return themselves to their owning pool when offer() is called.
 */
package com.dalnovel.point;

/**
 * A key that can go back to the pool it came from once it is no longer used.
 */
interface Poolable {
    void offer();
}

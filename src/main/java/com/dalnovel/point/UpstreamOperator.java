package com.dalnovel.point;

/**
 * Base class for operators that hold an upstream source.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
abstract class UpstreamOperator<T, R> extends BaseOperator<R> {
    /** The upstream source. */
    protected final UpstreamSource<T> upstream;

    /**
     * Constructor that stores the UpstreamSource reference.
     * @param upstream the upstream source
     */
    UpstreamOperator(UpstreamSource<T> upstream) {
        this.upstream = upstream;
    }
}

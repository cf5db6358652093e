package com.dalnovel.point;

/**
 * Abstract base class for operators based on a single upstream Flowable source.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
abstract class UpstreamObservable<T, R> extends AbstractFlowable<R> {

    /** The upstream source Flowable. */
    protected final AbstractFlowable<T> source;

    /**
     * Constructor that stores the source AbstractFlowable.
     * @param source the source AbstractFlowable, not null
     */
    UpstreamObservable(AbstractFlowable<T> source) {
        // Rejects a null source at construction, so subclasses can use source without further
        // checks.
        this.source = Preconditions2.checkNotNull(source, "source is null");
    }
}

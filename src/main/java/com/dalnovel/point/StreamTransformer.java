package com.dalnovel.point;

/**
 * Adapts a Downstream observer into an Upstream observer.
 */
public interface StreamTransformer<Downstream, Upstream> {

    /**
     * Wraps the given downstream observer into an observer that accepts upstream items.
     * @param downstream the downstream StreamObserver instance
     * @return the StreamObserver to subscribe upstream
     * @throws Exception on error
     */
    StreamObserver<? super Upstream> transform(
            StreamObserver<? super Downstream> downstream) throws Exception;
}

/*
 * Implements the retryWhen contract. The returned source subscribes to the stream of errors; each
 * value it emits tells the upstream to subscribe again, and an error it emits ends the whole
 * stream. Each value comes from a one-second timer started for that failure.
 */
package com.dalnovel.base.net.retrofit;

import com.dalnovel.point.Disposable;
import com.dalnovel.point.Function;
import com.dalnovel.point.Observable;
import com.dalnovel.point.ObservableSource;
import com.dalnovel.point.StreamObserver;

import java.util.concurrent.TimeUnit;

/**
 * retryWhen handler: after each failure it waits, then lets the request run again, up to
 * maxRetries times; the failure after that ends the stream with that error.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    /** Wait before each retry, in milliseconds. */
    public static final long DELAY_MILLIS = 1000L;

    private final int maxRetries;
    /**
     * Counts failures for the lifetime of this instance and is never reset, so one instance used
     * by two requests gives both one shared budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return (ObservableSource<Long>) observer -> errors.subscribe(new StreamObserver<Throwable>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Throwable e) {
                // Uses pre-increment. With maxRetries 2, failures one and two wait and retry and
                // failure three is passed on, so a request runs at most three times; with
                // maxRetries 0, the first failure is passed on.
                if (++retryCount > maxRetries) {
                    observer.onError(e);
                } else {
                    Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS).subscribe(observer::onNext);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error or completion of the error stream itself is passed on unchanged.
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}

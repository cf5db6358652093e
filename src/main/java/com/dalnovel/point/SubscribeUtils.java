/*
 * Runs an observable source on the calling thread and blocks until it ends. subscribeConsumers and
 * blockingConsume pass each notification to an observer through a blocking queue, while
 * blockingAwait ignores values and rethrows a failure.
 */
package com.dalnovel.point;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class SubscribeUtils {

    /**
     * Checks the three callbacks, then blocks; the observer's onSubscribe callback does nothing.
     */
    public static <T> void subscribeConsumers(ObservableSource<? extends T> source, final Consumer2<? super T> onNext,
                                              final Consumer2<? super Throwable> onError,
                                              final ThrowingRunnable onComplete) {
        Preconditions2.checkNotNull(onNext, "onNext is null");
        Preconditions2.checkNotNull(onError, "onError is null");
        Preconditions2.checkNotNull(onComplete, "onComplete is null");

        blockingConsume(source, new LambdaObserver<>(onNext, onError, onComplete, d -> { }));
    }


    // Delivers the source's notifications to the observer on the calling thread.
    public static <T> void blockingConsume(ObservableSource<? extends T> source, StreamObserver<? super T> observer) {

        BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

        NotificationSubscriber<T> subscriber = new NotificationSubscriber<T>(queue);

        // The observer gets the subscriber as its disposable before the source starts, so
        // disposing it can stop the loop.
        observer.onSubscribe(subscriber);

        source.subscribe(subscriber);

        for (;;) {
            if (subscriber.isDisposed()) {
                break;
            }
            // poll comes first so no blocking happens when a notification is ready; otherwise take
            // waits, and an interrupt disposes the subscriber and reports the InterruptedException
            // as an error.
            Object o = queue.poll();
            if (o == null) {
                try {
                    o = queue.take();
                } catch (InterruptedException ex) {
                    subscriber.dispose();
                    observer.onError(ex);
                    break;
                }
            }
            if (subscriber.isDisposed()) {
                break;
            }
            // The loop ends on the sentinel or when ErrorWrapper.acceptFull returns true for the
            // notification it delivered.
            if (o == NotificationSubscriber.SENTINEL || ErrorWrapper.acceptFull(o, observer)) {
                break;
            }
        }
    }

    public static <T> void blockingAwait(ObservableSource<? extends T> source) {
        BlockingObserver<T> callback = new BlockingObserver<>();

        LambdaObserver<T> observer = new LambdaObserver<T>(
                v -> { }, callback::onError, callback::onComplete, d -> { }
        );

        source.subscribe(observer);

        callback.onSubscribe(observer);
        callback.blockingGet();

        Throwable ex = callback.error;
        if (ex != null) {
            // wrapOrThrow throws an Error directly and otherwise throws a runtime exception,
            // wrapping a checked one first.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}

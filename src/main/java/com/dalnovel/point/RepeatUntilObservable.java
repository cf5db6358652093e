/*
 * Replays the source each time it completes, until the stop condition says to finish. Downstream
 * then completes once, while items and errors from every round pass straight through. Downstream
 * gets a single holder up front, and each new upstream subscription is put into it.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.exceptions.Exceptions;

public final class RepeatUntilObservable<T> extends AbstractUpstreamOperator<T, T> {
    final ThrowingPredicate stopCondition;

    public RepeatUntilObservable(Observable<T> source, ThrowingPredicate stopCondition) {
        super(source);
        this.stopCondition = stopCondition;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        DisposableHolder sd = new DisposableHolder();
        observer.onSubscribe(sd);

        RepeatUntilObserver<T> parent = new RepeatUntilObserver<T>(observer, stopCondition, sd, source);
        parent.subscribeNext();
    }

    static final class RepeatUntilObserver<T> extends AtomicInteger implements StreamObserver<T> {
        private static final long serialVersionUID = -7098360935104053232L;
        final StreamObserver<? super T> downstream;
        final DisposableHolder serial;
        final ObservableSource<? extends T> source;
        final ThrowingPredicate stop;

        RepeatUntilObserver(StreamObserver<? super T> downstream, ThrowingPredicate stop, DisposableHolder serial, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.serial = serial;
            this.source = source;
            this.stop = stop;
        }

        /** 循环订阅上游, 避免递归嵌套订阅 */
        void subscribeNext() {
            // The work counter keeps resubscription flat. If a round completes synchronously
            // inside subscribe, the nested call only bumps the counter and this loop subscribes
            // again. Trace: the counter goes from 0 to 1 and the loop subscribes; the inner
            // completion raises it to 2 and returns; addAndGet(-1) leaves 1, so the loop runs once
            // more.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    source.subscribe(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            boolean b;

            try {
                // A throwing condition ends the stream with that error instead of repeating.
                b = stop.test();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            if (b) {
                downstream.onComplete();
            } else {
                // 再次循环执行 source
                subscribeNext();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            serial.replaceDisposable(d);
        }
    }
}

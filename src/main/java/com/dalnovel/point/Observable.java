/*
 * Each operator returns a new Observable whose subscribeActual subscribes upstream with a wrapping
 * observer. Nothing runs until a subscriber arrives, and every subscription gets its own operator
 * state. Most operators go through lift and a Relay, which observes the upstream and is also the
 * Disposable handed downstream, keeping the upstream's Disposable in its AtomicReference. Sources
 * call onSubscribe before emitting, so a subscriber can dispose before or during the first value.
 * Errors that arrive after termination, and exceptions thrown by doFinally actions, go to
 * RxJavaPlugins.onError instead of downstream.
 */
package com.dalnovel.point;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The app's cold push stream: each subscribe runs subscribeActual for that observer. Holds the
 * factories and operators the app chains (create, zip, interval, timer, map, filter, take, the
 * doOn* hooks, doFinally, retry/retryWhen, subscribeOn/observeOn, debounce, takeUntil, compose).
 */
public abstract class Observable<T> implements ObservableSource<T> {

    protected abstract void subscribeActual(StreamObserver<? super T> observer);

    @Override
    public final void subscribe(StreamObserver<? super T> observer) {
        Preconditions2.checkNotNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public final Disposable subscribe() {
        // Values are dropped and errors go to LambdaObserver.missingErrorHandler.
        return subscribe(v -> { }, LambdaObserver::missingErrorHandler);
    }

    public final Disposable subscribe(Consumer2<? super T> onNext) {
        return subscribe(onNext, LambdaObserver::missingErrorHandler);
    }

    public final Disposable subscribe(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError) {
        // The LambdaObserver gets no-op completion and onSubscribe callbacks, and is itself
        // returned as the Disposable that cancels this subscription.
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, () -> { }, d -> { });
        subscribe(observer);
        return observer;
    }

    // ================= factories ================

    public static int bufferSize() {
        return 128;
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> wrap(ObservableSource<T> source) {
        // An Observable is returned as it is, so wrapping adds no subscription layer; any other
        // source gets a thin adapter that forwards subscribe.
        if (source instanceof Observable) {
            return (Observable<T>) source;
        }
        return new Observable<T>() {
            @Override
            protected void subscribeActual(StreamObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(StreamObserver<? super T> observer) {
                // The emitter reaches the observer before the source runs, so the observer can
                // dispose while the source is still emitting, and later emits are then dropped.
                CreateEmitter<T> emitter = new CreateEmitter<>(observer);
                observer.onSubscribe(emitter);
                try {
                    source.subscribe(emitter);
                } catch (Throwable e) {
                    // A throw from the source becomes an error on the emitter; throwIfFatal
                    // rethrows fatal errors instead, and if the emitter is already disposed the
                    // error goes to RxJavaPlugins.onError.
                    Exceptions.throwIfFatal(e);
                    emitter.onError(e);
                }
            }
        };
    }

    /** Emits 0, 1, 2... one period apart, the first after one period, on the io scheduler. */
    public static Observable<Long> interval(long period, TimeUnit unit) {
        // The period is passed as both the initial delay and the period, so interval(1, SECONDS)
        // emits 0 at one second, 1 at two seconds, and so on.
        return new IntervalObservable(period, period, unit, IoScheduler.io());
    }

    /** Emits 0 after the delay, then completes. */
    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return new Observable<Long>() {
            @Override
            protected void subscribeActual(StreamObserver<? super Long> observer) {
                DisposableHolder task = new DisposableHolder();
                // The holder reaches the observer before the task is scheduled, so the observer
                // can dispose early. The check inside the task skips both signals if the holder is
                // disposed by the time the task runs.
                observer.onSubscribe(task);
                task.replaceDisposable(IoScheduler.io().schedule(() -> {
                    if (!task.isDisposed()) {
                        observer.onNext(0L);
                        observer.onComplete();
                    }
                }, delay, unit));
            }
        };
    }

    /** Pairs the n-th values of both sources; ends when either ends with nothing left to pair. */
    public static <T1, T2, R> Observable<R> zip(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
                                                BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return new Observable<R>() {
            @Override
            protected void subscribeActual(StreamObserver<? super R> observer) {
                // A fresh Zip per subscription keeps each subscriber's two queues separate.
                new Zip<T1, T2, R>(observer, zipper).start(source1, source2);
            }
        };
    }

    // ================= operators ================

    @SuppressWarnings("unchecked")
    public final <R> Observable<R> compose(ObservableTransformer<? super T, ? extends R> composer) {
        // The composer may return any ObservableSource, and wrap turns it back into an Observable
        // for further chaining; the cast only loosens the generic bounds.
        return wrap(((ObservableTransformer<T, R>) composer).apply(this));
    }

    /** Hides the identity of this source (a subject stays private behind it). */
    public final Observable<T> hide() {
        // A plain Relay forwards every signal unchanged, and downstream sees the Relay as its
        // Disposable, never the upstream's own object.
        return lift(o -> new Relay<T, T>(o));
    }

    public final <R> Observable<R> map(Function<? super T, ? extends R> mapper) {
        return lift(o -> new Relay<T, R>(o) {
            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                R v;
                try {
                    // If the mapper throws, fail disposes the upstream and ends the stream with
                    // that error, and the value is not emitted.
                    v = mapper.apply(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                downstream.onNext(v);
            }
        });
    }

    public final Observable<T> filter(ModelPredicate<? super T> predicate) {
        return lift(o -> new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                try {
                    // Values failing the predicate are dropped silently, and a predicate that
                    // throws ends the stream the same way a failing mapper does.
                    if (!predicate.test(t)) {
                        return;
                    }
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                downstream.onNext(t);
            }
        });
    }

    /** Passes the first count values, then completes and disposes the upstream. */
    public final Observable<T> take(long count) {
        return lift(o -> new Relay<T, T>(o) {
            // Counts down per subscription, because lift builds a new Relay for each subscriber.
            long remaining = count;

            @Override
            public void onNext(T t) {
                if (done || remaining <= 0) {
                    return;
                }
                downstream.onNext(t);
                // With take(2) and upstream a, b, c: a leaves 1 and b leaves 0, so the upstream is
                // disposed before it can send c and completion follows b. The done check drops
                // anything that still arrives.
                if (--remaining == 0) {
                    dispose();
                    onComplete();
                }
            }
        });
    }

    public final Observable<T> doOnNext(Consumer2<? super T> onNext) {
        // The three shortcuts call the private doOnEach with no-op lambdas for the signals they do
        // not watch.
        return doOnEach(onNext, e -> { }, () -> { });
    }

    public final Observable<T> doOnError(Consumer2<? super Throwable> onError) {
        return doOnEach(v -> { }, onError, () -> { });
    }

    public final Observable<T> doOnComplete(ThrowingRunnable onComplete) {
        return doOnEach(v -> { }, e -> { }, onComplete);
    }

    /** Hands every signal, as a Notification, to the consumer before passing it on. */
    public final Observable<T> doOnEach(Consumer2<? super Notification<T>> consumer) {
        // Each signal is wrapped in a Notification: a value, an error, or empty for completion.
        return doOnEach(v -> consumer.accept(Notification.of(v)), e -> consumer.accept(Notification.error(e)),
                () -> consumer.accept(Notification.empty()));
    }

    private Observable<T> doOnEach(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError, ThrowingRunnable onComplete) {
        return lift(o -> new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                if (done) {
                    return;
                }
                try {
                    // The hook runs before the value goes downstream. If it throws, fail disposes
                    // the upstream and sends the error in place of the value.
                    onNext.accept(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                // The hook runs only for the first terminal signal. If it throws, downstream gets
                // a CompositeException holding both errors. After termination the hook is skipped
                // and super.onError routes the error to RxJavaPlugins.onError.
                if (!done) {
                    try {
                        onError.accept(t);
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        t = new io.reactivex.exceptions.CompositeException(t, e);
                    }
                }
                super.onError(t);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                try {
                    // A throwing completion hook turns the completion into an error through fail.
                    onComplete.run();
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                super.onComplete();
            }
        });
    }

    public final Observable<T> doOnSubscribe(Consumer2<? super Disposable> onSubscribe) {
        return new DoOnSubscribeObservable<>(this, onSubscribe, () -> { });
    }

    /** Runs the action once, after the error or completion has gone downstream, or on dispose. */
    public final Observable<T> doFinally(ThrowingRunnable onFinally) {
        return lift(o -> new Relay<T, T>(o) {
            // The flag makes the action run once even when completion is followed by a dispose, or
            // when dispose and termination race on different threads.
            final AtomicBoolean ran = new AtomicBoolean();

            @Override
            public void onError(Throwable t) {
                // The action runs after the terminal signal has reached downstream, so downstream
                // handlers see the stream end first.
                super.onError(t);
                runFinally();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                runFinally();
            }

            @Override
            public void dispose() {
                super.dispose();
                runFinally();
            }

            void runFinally() {
                if (ran.compareAndSet(false, true)) {
                    try {
                        onFinally.run();
                    } catch (Throwable e) {
                        // The stream has already ended or been disposed, so the action's exception
                        // cannot go downstream and is sent to RxJavaPlugins.onError.
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                    }
                }
            }
        });
    }

    /** Subscribes again after an error, at most the given number of times; a later error goes on. */
    public final Observable<T> retry(long times) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(StreamObserver<? super T> observer) {
                Retry<T> retry = new Retry<>(observer, source, null);
                // retry(2) resubscribes after the first and second errors and passes the third
                // error on.
                retry.retriesLeft = times;
                // Retry goes downstream as the Disposable before the first subscribe, so a dispose
                // also stops every later resubscription, which checks isDisposed first.
                observer.onSubscribe(retry);
                retry.resubscribe();
            }
        };
    }

    /**
     * Errors go to the handler's stream; each value it emits subscribes again, its error or
     * completion ends this stream.
     */
    public final Observable<T> retryWhen(Function<? super Observable<Throwable>, ? extends ObservableSource<?>> handler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(StreamObserver<? super T> observer) {
                // Each subscription gets its own subject, so the handler builds a separate control
                // stream per subscriber.
                RxSubject<Throwable> errors = RxSubject.create();
                ObservableSource<?> when;
                try {
                    when = handler.apply(errors);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // If the handler itself throws, the source is never subscribed and the failure
                    // is given to Completions.error with the observer.
                    Completions.error(e, observer);
                    return;
                }
                Retry<T> retry = new Retry<>(observer, source, errors);
                observer.onSubscribe(retry);
                // The control stream is subscribed before the source, so it is already listening
                // when the first error is pushed into the subject.
                when.subscribe(retry.new WhenObserver());
                retry.resubscribe();
            }
        };
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(StreamObserver<? super T> observer) {
                DisposableHolder task = new DisposableHolder();
                Relay<T, T> parent = new Relay<T, T>(observer) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only stores the upstream's Disposable, because downstream already
                        // received this Relay as its Disposable before the source was subscribed.
                        DisposableHelper.setOnce(this, d);
                    }

                    @Override
                    public void dispose() {
                        super.dispose();
                        task.dispose();
                    }
                };
                // Handing the Relay down first lets downstream dispose while the subscription is
                // still waiting on the scheduler, and dispose then also cancels that pending task.
                observer.onSubscribe(parent);
                // Only the act of subscribing moves to the scheduler; the thread on which values
                // arrive depends on the source.
                task.replaceDisposable(scheduler.scheduleDirect(() -> source.subscribe(parent)));
            }
        };
    }

    /** Delivers every signal, in order, on the scheduler (one worker per subscriber). */
    public final Observable<T> observeOn(Scheduler scheduler) {
        // lift calls createWorker once per subscription, so each subscriber's signals run in order
        // on its own worker.
        return lift(o -> new ObserveOn<T>(o, scheduler.createWorker()));
    }

    /** Passes a value only when no newer one came within the timeout. */
    public final Observable<T> debounce(long timeout, TimeUnit unit) {
        return new DebounceOperator<>(this, timeout, unit, IoScheduler.io());
    }

    /** Completes (and disposes this source) when the other source emits or completes. */
    public final Observable<T> takeUntil(ObservableSource<?> other) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(StreamObserver<? super T> observer) {
                DisposableHolder otherSub = new DisposableHolder();
                Relay<T, T> main = new Relay<T, T>(observer) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableHelper.setOnce(this, d);
                    }

                    // The synchronized signal methods keep the source's values and the other
                    // stream's terminal calls into main from overlapping.
                    @Override
                    public synchronized void onNext(T t) {
                        if (!done) {
                            downstream.onNext(t);
                        }
                    }

                    @Override
                    public synchronized void onError(Throwable t) {
                        // Ending from the source side disposes the other subscription so that it
                        // cannot fire later.
                        otherSub.dispose();
                        super.onError(t);
                    }

                    @Override
                    public synchronized void onComplete() {
                        otherSub.dispose();
                        super.onComplete();
                    }

                    @Override
                    public void dispose() {
                        super.dispose();
                        otherSub.dispose();
                    }
                };
                observer.onSubscribe(main);
                // The other source is subscribed first, so if it emits or ends at once, main is
                // already disposed and the source below is never subscribed.
                other.subscribe(new Relay<Object, T>(observer) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        otherSub.replaceDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Calls this Relay's own onComplete, so a value from the other source ends
                        // the main stream just as its completion does.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // main is disposed first so the source stops; main then passes the signal
                        // downstream, and in doing so also disposes this other subscription.
                        main.dispose();
                        main.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        main.dispose();
                        main.onComplete();
                    }
                });
                if (!main.isDisposed()) {
                    source.subscribe(main);
                }
            }
        };
    }

    /**
     * The operator is applied on each subscribe, so every subscriber gets its own observer chain
     * and state.
     */
    private <R> Observable<R> lift(java.util.function.Function<StreamObserver<? super R>, StreamObserver<? super T>> operator) {
        Observable<T> source = this;
        return new Observable<R>() {
            @Override
            protected void subscribeActual(StreamObserver<? super R> observer) {
                source.subscribe(operator.apply(observer));
            }
        };
    }

    // ================= observers ================

    /**
     * Passes signals through to downstream and is downstream's Disposable for the upstream;
     * operators override the signals they change.
     */
    static class Relay<T, R> extends AtomicReference<Disposable> implements StreamObserver<T>, Disposable {
        final StreamObserver<? super R> downstream;
        /**
         * Set by the first terminal signal; after that, values and completions are dropped and
         * errors go to RxJavaPlugins.onError.
         */
        boolean done;

        Relay(StreamObserver<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when setOnce succeeds does downstream receive this Relay as its Disposable, so
            // downstream sees a single onSubscribe.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            if (!done) {
                ((StreamObserver<Object>) downstream).onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        /** A callback threw: stop the upstream and report the error downstream. */
        final void fail(Throwable e) {
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    /**
     * The emitter's own reference records disposal: dispose marks it through DisposableHelper, and
     * isDisposed reads it back.
     */
    static final class CreateEmitter<T> extends AtomicReference<Disposable> implements ObservableEmitter<T>, Disposable {
        final StreamObserver<? super T> observer;

        CreateEmitter(StreamObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T t) {
            if (t == null) {
                // A null value becomes a NullPointerException error instead of reaching the
                // observer.
                onError(new NullPointerException("onNext called with null."));
            } else if (!isDisposed()) {
                observer.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (isDisposed()) {
                RxJavaPlugins.onError(t);
                return;
            }
            try {
                observer.onError(t);
            } finally {
                dispose();
            }
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                try {
                    observer.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    /** Moves signals to a worker through a queue; wip makes sure one drain runs at a time. */
    static final class ObserveOn<T> extends Relay<T, T> implements Runnable {
        final Scheduler.Worker worker;
        final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        volatile boolean finished;
        /**
         * error is written before the volatile finished flag is set and is read only after
         * finished is seen, so the drain thread sees the error that ended the stream.
         */
        Throwable error;

        ObserveOn(StreamObserver<? super T> downstream, Scheduler.Worker worker) {
            super(downstream);
            this.worker = worker;
        }

        @Override
        public void onNext(T t) {
            // Values after a terminal signal are ignored; each accepted value is queued and a
            // drain is requested.
            if (!finished) {
                queue.offer(t);
                schedule();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (finished) {
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            finished = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (!finished) {
                finished = true;
                schedule();
            }
        }

        void schedule() {
            // Only the call that raises wip from 0 schedules a drain; calls made during a running
            // drain just raise the count, so the drain loops again.
            if (wip.getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            // missed is the number of requests this pass covers. If two values arrive during a
            // pass, wip goes from 1 to 3; the pass subtracts 1 to leave 2, loops once more, then
            // subtracts 2 to reach 0 and exits.
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (isDisposed()) {
                        // After dispose, queued values are discarded and nothing more is
                        // delivered.
                        queue.clear();
                        return;
                    }
                    // finished is read before polling, so a value queued just before termination
                    // is still delivered; termination happens only when the flag was set and the
                    // queue was empty.
                    boolean d = finished;
                    T v = queue.poll();
                    if (d && v == null) {
                        // The reference is set to DISPOSED before the terminal call so isDisposed
                        // reports true afterwards, and the worker is released because nothing more
                        // will be scheduled.
                        lazySet(DisposableHelper.DISPOSED);
                        worker.dispose();
                        if (error != null) {
                            super.onError(error);
                        } else {
                            super.onComplete();
                        }
                        return;
                    }
                    if (v == null) {
                        break;
                    }
                    downstream.onNext(v);
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void dispose() {
            super.dispose();
            // Disposing also releases the worker; for MainThreadScheduler this removes any drain
            // still posted.
            worker.dispose();
        }
    }

    /** Resubscribes the source on demand; errors go to the retryWhen subject, or straight back in. */
    static final class Retry<T> implements StreamObserver<T>, Disposable {
        final StreamObserver<? super T> downstream;
        final Observable<T> source;
        final RxSubject<Throwable> errors;
        final DisposableHolder upstream = new DisposableHolder();
        final DisposableHolder whenSub = new DisposableHolder();
        final AtomicInteger wip = new AtomicInteger();
        /**
         * Used only when there is no subject; it counts down once per error.
         */
        long retriesLeft;

        Retry(StreamObserver<? super T> downstream, Observable<T> source, RxSubject<Throwable> errors) {
            this.downstream = downstream;
            this.source = source;
            this.errors = errors;
        }

        void resubscribe() {
            // The wip counter turns a resubscribe requested during source.subscribe, such as one
            // caused by a synchronous error, into another loop turn instead of nested recursion.
            if (wip.getAndIncrement() == 0) {
                do {
                    if (isDisposed()) {
                        return;
                    }
                    source.subscribe(this);
                } while (wip.decrementAndGet() != 0);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Each new subscription's Disposable replaces the previous one in the holder, which
            // also answers isDisposed for the whole operator.
            upstream.replaceDisposable(d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            // retriesLeft-- compares before it decrements: with 1 left, the first error
            // resubscribes and the next one reaches downstream.
            if (errors == null && retriesLeft-- > 0) {
                resubscribe();
            } else if (errors == null) {
                downstream.onError(e);
            } else {
                // With a subject, the error goes to the handler's stream, which decides what
                // happens by emitting, failing or completing.
                errors.onNext(e);
            }
        }

        @Override
        public void onComplete() {
            // The source completed normally, so the control stream is no longer needed.
            whenSub.dispose();
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            whenSub.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        final class WhenObserver implements StreamObserver<Object> {
            @Override
            public void onSubscribe(Disposable d) {
                whenSub.replaceDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                resubscribe();
            }

            @Override
            public void onError(Throwable e) {
                // The control stream has ended, so the source subscription is dropped and this
                // stream ends with the control stream's error or completion.
                upstream.dispose();
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                upstream.dispose();
                downstream.onComplete();
            }
        }
    }

    /** State of one zip subscription: a queue per source, paired under the lock. */
    static final class Zip<T1, T2, R> implements Disposable {
        final StreamObserver<? super R> downstream;
        final BiFunction<? super T1, ? super T2, ? extends R> zipper;
        final ArrayDeque<T1> queue1 = new ArrayDeque<>();
        final ArrayDeque<T2> queue2 = new ArrayDeque<>();
        final DisposableHolder sub1 = new DisposableHolder();
        final DisposableHolder sub2 = new DisposableHolder();
        boolean done1;
        boolean done2;
        /**
         * Guarded by the Zip monitor; once set, queued values are no longer paired and later
         * errors go to RxJavaPlugins.onError.
         */
        boolean terminated;

        Zip(StreamObserver<? super R> downstream, BiFunction<? super T1, ? super T2, ? extends R> zipper) {
            this.downstream = downstream;
            this.zipper = zipper;
        }

        void start(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2) {
            downstream.onSubscribe(this);
            source1.subscribe(new Inner<T1>(sub1, queue1, true));
            // The second source is skipped when the first one's subscription has already ended the
            // zip, for example by completing empty and synchronously.
            if (!isDisposed()) {
                source2.subscribe(new Inner<T2>(sub2, queue2, false));
            }
        }

        /** Emits every complete pair; ends when a finished source has nothing left to pair. */
        void drain() {
            // Trace: source1 sends 1, 2, 3 and completes before source2 starts, and each drain
            // finds queue2 empty while queue1 still holds items, so it waits. source2 then sends
            // "a", giving zipper(1, "a"). When source2 completes with queue2 empty, the zip
            // completes and 2 and 3 are dropped.
            while (!terminated && !queue1.isEmpty() && !queue2.isEmpty()) {
                R v;
                try {
                    // Both heads are polled together, so the n-th value of one source is always
                    // paired with the n-th value of the other.
                    v = zipper.apply(queue1.poll(), queue2.poll());
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // error re-enters the monitor the caller already holds, which Java allows, and
                    // marks termination before disposing both sources.
                    error(e);
                    return;
                }
                downstream.onNext(v);
            }
            if (!terminated && ((done1 && queue1.isEmpty()) || (done2 && queue2.isEmpty()))) {
                terminated = true;
                dispose();
                downstream.onComplete();
            }
        }

        synchronized void error(Throwable e) {
            if (terminated) {
                RxJavaPlugins.onError(e);
                return;
            }
            terminated = true;
            dispose();
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            sub1.dispose();
            sub2.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Only the first source's holder is checked; start relies on this to decide whether to
            // subscribe the second source.
            return sub1.isDisposed();
        }

        final class Inner<V> implements StreamObserver<V> {
            final DisposableHolder sub;
            final ArrayDeque<V> queue;
            final boolean first;

            Inner(DisposableHolder sub, ArrayDeque<V> queue, boolean first) {
                this.sub = sub;
                this.queue = queue;
                this.first = first;
            }

            @Override
            public void onSubscribe(Disposable d) {
                sub.replaceDisposable(d);
            }

            @Override
            public void onNext(V v) {
                // Queuing and pairing happen under the Zip monitor, so values arriving on
                // different threads are paired in one consistent order.
                synchronized (Zip.this) {
                    if (!terminated) {
                        queue.offer(v);
                        drain();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                error(e);
            }

            @Override
            public void onComplete() {
                synchronized (Zip.this) {
                    // first tells which done flag this inner observer owns.
                    if (first) {
                        done1 = true;
                    } else {
                        done2 = true;
                    }
                    drain();
                }
            }
        }
    }
}

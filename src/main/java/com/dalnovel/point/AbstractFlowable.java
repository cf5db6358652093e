/*
 * Gives a Reactive Streams Publisher its own operators. subscribe turns each subscriber into a
 * TypedCallback, and subscribeSafe passes it to the subclass's subscribeActual, turning any other
 * failure into a NullPointerException. ignoreElements and onBackpressureBuffer run this publisher
 * through RxJava operators and wrap the result back through from.
 */
package com.dalnovel.point;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableIgnoreElements;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public abstract class AbstractFlowable<T> implements Publisher<T> {

    static final int bufferSize;

    static {
        // Reads the system property rx2.buffer-size, defaulting to 128, and never goes below 16; a
        // setting of 8 gives 16.
        bufferSize = Math.max(16, Integer.getInteger("rx2.buffer-size", 128).intValue());
    }

    public static int getBufferSize() {
        return bufferSize;
    }

    public final void subscribeSafe(TypedCallback<? super T> s) {
        Preconditions2.checkNotNull(s, "s is null");

        try {
            Subscriber<? super T> wrapped = s;

            Preconditions2.checkNotNull(wrapped, "Plugin returned null Subscriber");

            subscribeActual(wrapped);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown as they are; any other error is sent to the global RxJava
            // error handler and then carried as the cause of a NullPointerException.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }


    public final AbstractFlowable<T> hide() {
        return new FlowableLatest<>(this);
    }

    public final AbstractFlowable<T> ignoreElements() {
        return from(new FlowableIgnoreElements<>(Flowable.fromPublisher(this)));
    }

    /**
     * The arguments delayError and unbounded arrive in the opposite order to the RxJava
     * constructor's parameters, so they are swapped when passed on.
     */
    public final AbstractFlowable<T> onBackpressureBuffer(int capacity, boolean delayError, boolean unbounded) {
        Preconditions2.checkPositive(capacity, "bufferSize");
        return from(new FlowableOnBackpressureBuffer<>(Flowable.fromPublisher(this), capacity, unbounded, delayError,
                Functions.EMPTY_ACTION));
    }

    public final AbstractFlowable<T> onBackpressureBuffer() {
        // Uses the shared buffer size, does not delay errors, and lets the buffer grow without
        // bound.
        return onBackpressureBuffer(getBufferSize(), false, true);
    }

    /** Serves one of the served RxJava Flowable operators as an AbstractFlowable. */
    private static <T> AbstractFlowable<T> from(final Publisher<T> source) {
        return new AbstractFlowable<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> s) {
                source.subscribe(s);
            }
        };
    }

    protected abstract void subscribeActual(Subscriber<? super T> s);

    @Override
    public final void subscribe(Subscriber<? super T> s) {
        // A null subscriber fails instanceof, so it reaches the else branch and its null check;
        // any other plain Subscriber is wrapped first.
        if (s instanceof TypedCallback) {
            subscribeSafe((TypedCallback<? super T>) s);
        } else {
            Preconditions2.checkNotNull(s, "s is null");
            subscribeSafe(new SubscriberWrapper<T>(s));
        }
    }
}

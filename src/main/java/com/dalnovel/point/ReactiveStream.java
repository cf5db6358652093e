/*
 * Base for streams that push events to an Emitter. subscribe checks the observer and runs the
 * subclass's subscribeActual, reporting unexpected failures to the RxJava plugin handler before
 * rethrowing them. Static factories build streams from a source, an error, nothing, or an array of
 * sources.
 */
package com.dalnovel.point;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 反应式流
 */
public abstract class ReactiveStream implements CategoryCallback {

    /**
     * Subclasses do the real work here, while callers go through subscribe for the null check and
     * error routing.
     */
    protected abstract void subscribeActual(Emitter observer);

    // ================= 创建 ================

    public static ReactiveStream wrap(CategoryCallback source) {
        Preconditions2.checkNotNull(source, "source is null");
        // A source that is already a ReactiveStream is returned as it is, so it is never wrapped
        // twice.
        if (source instanceof ReactiveStream) {
            return (ReactiveStream) source;
        }

        return new EventForwarder(source);
    }


    // ================= 订阅 ================

    @Override
    public final void subscribe(Emitter observer) {
        Preconditions2.checkNotNull(observer, "s is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            // A NullPointerException passes through unchanged and is not reported.
            throw ex;
        } catch (Throwable ex) {
            // Fatal errors are rethrown by throwIfFatal, and any other throwable is reported and
            // then thrown as the cause of a new NullPointerException.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
            NullPointerException npe = nullPointerOf(ex);
            throw npe;
        }
    }

    /**
     * Returns a NullPointerException using the given Throwable as its cause.
     *
     * @param ex the throwable to use as the cause of the returned NullPointerException.
     * @return the fresh NullPointerException instance.
     */
    private static NullPointerException nullPointerOf(Throwable ex) {
        NullPointerException npe = new NullPointerException(
                "Actually not, but can't pass out an exception otherwise...");
        npe.initCause(ex);
        return npe;
    }

    public static ReactiveStream error(Throwable throwable) {
        Preconditions2.checkNotNull(throwable, "error is null");
        return new ErrorObservable(throwable);
    }

    public static ReactiveStream empty() {
        return CompleteOnSubscribe.INSTANCE;
    }

    public static ReactiveStream concatArray(CategoryCallback... sources) {
        Preconditions2.checkNotNull(sources, "sources is null");
        // No sources give the shared empty stream and one source is only wrapped, so
        // ConcatArrayStream is built for two or more.
        if (sources.length == 0) {
            return empty();
        } else if (sources.length == 1) {
            return wrap(sources[0]);
        }
        return new ConcatArrayStream(sources);
    }
}

package com.dalnovel.point;

import io.reactivex.exceptions.Exceptions;

/**
 * 反应式流
 */
public abstract class ReactiveStream implements ReactiveSource {

    /**
     * Subclasses do the real work here; subscribe() has already checked the observer and passed it
     * through the plugin hook.
     */
    protected abstract void subscribeActual(ReactiveObserver observer);

    // ================= 创建 ================

    public static ReactiveStream wrap(ReactiveSource source) {
        // A null source fails right away at assembly instead of later at subscribe time.
        Preconditions2.checkNotNull(source, "source is null");
        // A source that is already a stream is not wrapped a second time and only goes through the
        // assembly hook.
        if (source instanceof ReactiveStream) {
            return StreamPlugins.onAssembly((ReactiveStream) source);
        }

        return StreamPlugins.onAssembly(new WrappedSourceStream(source));
    }


    // ================= 订阅 ================

    @Override
    public final void subscribe(ReactiveObserver observer) {
        // A null observer throws a NullPointerException before any hook or subclass code runs.
        Preconditions2.checkNotNull(observer, "s is null");
        try {
            subscribeActual(StreamPlugins.onSubscribe(this, observer));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Fatal errors are rethrown here and are not reported to the plugin error handler.
            Exceptions.throwIfFatal(ex);
            StreamPlugins.onError(ex);
            // subscribe() declares no checked exceptions, so any other failure is wrapped as the
            // cause of a NullPointerException.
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

    /**
     * The stream sends this error to every observer that subscribes.
     */
    public static ReactiveStream error(Throwable throwable) {
        Preconditions2.checkNotNull(throwable, "error is null");
        return StreamPlugins.onAssembly(new ErrorStream(throwable));
    }

    /**
     * One shared empty instance is used; it only passes through the assembly hook.
     */
    public static ReactiveStream empty() {
        return StreamPlugins.onAssembly(EmptyStream.INSTANCE);
    }

    public static ReactiveStream concatArray(ReactiveSource... sources) {
        Preconditions2.checkNotNull(sources, "sources is null");
        // An empty array gives an empty stream and a single source is just wrapped, so a concat
        // operator is built only for two or more sources.
        if (sources.length == 0) {
            return empty();
        } else if (sources.length == 1) {
            return wrap(sources[0]);
        }
        return StreamPlugins.onAssembly(new ConcatArrayStream(sources, null));
    }
}

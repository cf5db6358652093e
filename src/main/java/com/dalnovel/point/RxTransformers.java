/*
 * Wraps a screen's Rx requests so work runs on the io scheduler, results arrive on the main thread
 * and, for a LifecycleOwner view, the stream ends at ON_DESTROY. bindView builds that chain once
 * per transformer, and loadingTransformer adds the message box around it. The remaining methods
 * return one of these two unchanged. Destroyed is the end signal: each subscription to it makes a
 * Watch that is both the lifecycle observer and the Disposable that takeUntil holds, so cancelling
 * the stream also unregisters the observer.
 */
package com.dalnovel.point;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The transformers presenters compose onto their requests: work is subscribed on the io scheduler,
 * results come back on the main thread, and the stream completes (its request disposed) when the
 * view, if it has a lifecycle, is destroyed. The loading variant also shows the view's loading box
 * on subscribe and hides it when the call ends. The screens use several names for these two.
 */
public final class RxTransformers {
    private RxTransformers() {
    }

    public static <T> ObservableTransformer<T, T> bindView(Object view) {
        // This is decided once per transformer: a view that is not a LifecycleOwner, including
        // null, gets no end signal, and its streams run until they finish on their own.
        Observable<Object> end = view instanceof LifecycleOwner
                ? new Destroyed(((LifecycleOwner) view).getLifecycle()) : null;
        return upstream -> {
            Observable<T> bound = upstream.subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread());
            // When end emits, takeUntil completes downstream and disposes the upstream request;
            // every stream composed with this transformer subscribes to the same Destroyed but
            // gets its own Watch.
            return end == null ? bound : bound.takeUntil(end);
        };
    }

    public static <T> ObservableTransformer<T, T> loadingTransformer(MvpView<?, ?, ?> view) {
        // showLoading runs when the chain is subscribed, and doFinally hides the box once, on
        // completion, error or disposal, so a stream cut at ON_DESTROY also hides it.
        return upstream -> upstream.compose(RxTransformers.<T>bindView(view))
                .doOnSubscribe(d -> view.getMsgBox().showLoading())
                .doFinally(() -> view.getMsgBox().hideLoading());
    }

    public static <T> ObservableTransformer<T, T> applyLoading(MvpView<?, ?, ?> view) {
        return loadingTransformer(view);
    }

    /**
     * This method and every one below return bindView's transformer as it is; only applyLoading
     * adds the loading box.
     */
    public static <T> ObservableTransformer<T, T> bindToView(Object view) {
        return bindView(view);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(Object view) {
        return bindView(view);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Object view) {
        return bindView(view);
    }

    public static <T> ObservableTransformer<T, T> bindMvpView(Object view) {
        return bindView(view);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(Object view) {
        return bindView(view);
    }

    public static <T> ObservableTransformer<T, T> transformer(Object view) {
        return bindView(view);
    }

    public static <T> ObservableTransformer<T, T> forView(Object view) {
        return bindView(view);
    }

    /** Emits once when the lifecycle reaches ON_DESTROY (at once if it already has). */
    static final class Destroyed extends Observable<Object> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        final Lifecycle lifecycle;

        Destroyed(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /** Lifecycle observers may only be added or removed on the main thread. */
        static void onMain(Runnable run) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                MAIN.post(run);
            }
        }

        @Override
        protected void subscribeActual(StreamObserver<? super Object> observer) {
            Watch watch = new Watch(observer);
            // The Watch is handed downstream before the main-thread step so the stream can already
            // be disposed; the step then sees disposed and registers nothing.
            observer.onSubscribe(watch);
            onMain(() -> {
                if (watch.disposed) {
                    return;
                }
                // An observer added to a lifecycle that is already DESTROYED receives no
                // ON_DESTROY, so that case emits directly instead.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    observer.onNext(lifecycle);
                } else {
                    lifecycle.addObserver(watch);
                }
            });
        }

        final class Watch implements LifecycleEventObserver, Disposable {
            final StreamObserver<? super Object> observer;
            /**
             * Volatile because dispose may run on any thread while the checks that read it run on
             * the main thread.
             */
            volatile boolean disposed;

            Watch(StreamObserver<? super Object> observer) {
                this.observer = observer;
            }

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && !disposed) {
                    observer.onNext(source);
                }
            }

            @Override
            public void dispose() {
                // Set before the removal is posted, so a registration still queued on the main
                // thread skips itself.
                disposed = true;
                onMain(() -> lifecycle.removeObserver(this));
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        }
    }
}

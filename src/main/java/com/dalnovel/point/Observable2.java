/*
 * Base for single-result sources that route every subscription through subscribe, which calls
 * subscribeActual, and offers operators that wrap this source in new objects.
 */
package com.dalnovel.point;

import io.reactivex.internal.functions.ObjectHelper;

import org.reactivestreams.Publisher;

public abstract class Observable2<T> implements Subscribable<T> {

    public final Observable<T> toFlowable() {
        // If this instance already supplies an Observable, that one is returned directly instead
        // of being wrapped.
        if (this instanceof ObservableSupplier) {
            return ((ObservableSupplier<T>) this).getSource();
        }
        return new ObservableWrap<T>(this);
    }

    public final <E> Observable2<T> mergeWithPublisher(Publisher<E> other) {
        ObjectHelper.requireNonNull(other, "other is null");
        return new ObservableMergeWith<T>(this, other);
    }

    public final <E> Observable2<T> mergeWithObservable(Subscribable<? extends E> other) {
        ObjectHelper.requireNonNull(other, "other is null");
        return mergeWithPublisher(new PublisherWrap<E>(other));
    }

    public final <R> Observable2<R> map(Function<? super T, ? extends R> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return new ObservableMap<T, R>(this, mapper);
    }

    public final T blockingFirst() {
        BlockingObserver<T> observer = new BlockingObserver<T>();
        subscribe(observer);
        // Waits until the source signals; returns null if it completes without a value and
        // rethrows any error.
        T v = observer.blockingGet();
        if (v != null) {
            return v;
        }
        return null;
    }


    @Override
    public final void subscribe(SingleObserver2<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "subscriber is null");
        ObjectHelper.requireNonNull(observer, "subscriber returned by the RxJavaPlugins hook is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    protected abstract void subscribeActual(SingleObserver2<? super T> observer);
}

/*
 * Abstract single-value source that routes every subscription through subscribe, which checks the
 * observer and wraps non-fatal failures thrown by a subclass's subscribeActual. blockingGet
 * subscribes a BlockingObserver and returns what it yields, and mergeWith wraps this source and
 * another in ObservableTakeUntil.
 */
package com.dalnovel.point;

/**
 * 单值数据源基类：提供订阅、组合与阻塞取值
 */
public abstract class BaseOperator<T> implements UpstreamSource<T> {

    /**
     * 与另一个 Loader 组合成新的 BaseOperator
     * @param other
     * @param <U>
     * @return
     */
    public final <U> BaseOperator<T> mergeWith(UpstreamSource<U> other) {
        Preconditions2.checkNotNull(other, "other is null");
        return new ObservableTakeUntil<>(this, other);
    }

    public final T blockingGet() {
        // A fresh observer for each call; the value comes from the observer's own blockingGet
        // after subscribing.
        BlockingObserver<T> observer = new BlockingObserver<>();
        subscribe(observer);
        return observer.blockingGet();
    }

    @Override
    public final void subscribe(ResultObserver<? super T> observer) {
        Preconditions2.checkNotNull(observer, "observer is null");

        try {

            subscribeActual(observer);

        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown as they are; any other failure becomes the cause of a new
            // NullPointerException, so callers only see that one type for non-fatal errors.
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);

            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
    /**
     * 真正的建立订阅关系
     * @param observer the observer to subscribe
     */
    protected abstract void subscribeActual(ResultObserver<? super T> observer);

}

/*
 * Reduces a stream to a single boolean. The first item that passes the predicate yields true and
 * ends the stream, while completion without any match yields false. FilterObserver sits between
 * source and downstream, hands itself downstream as the disposable, and uses the done flag so at
 * most one result and one terminal signal are sent. For example, with items 1, 4, 7 and an is-even
 * predicate, 4 triggers true and completion, and 7 is never tested.
 */
package com.dalnovel.point;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

/**
 * 说明: 当满足predicate返回true，发送true事件，否则发送false事件
 */
public final class FilterObservable<T> extends AbstractUpstreamOperator<T, Boolean> {

    /** 过滤条件. */
    final ModelPredicate<? super T> predicate;

    /**
     * Constructs a FilterObservable instance with the source ObservableSource and a Predicate.
     *
     * @param source    the source ObservableSource instance
     * @param predicate the function
     */
    public FilterObservable(ObservableSource<T> source, ModelPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    /**
     * 订阅事件发布
     *
     * @param t 订阅的事件观察者
     */
    @Override
    protected void subscribeActual(StreamObserver<? super Boolean> t) {
        source.subscribe(new FilterObserver<T>(t, predicate));
    }

    /**
     * 判断是否存在满足条件事件的订阅者
     *
     * @param <T> model
     */
    static final class FilterObserver<T> implements StreamObserver<T>, Disposable {
        /** 事件消费者 */
        final StreamObserver<? super Boolean> downstream;
        /** 过滤条件. */
        final ModelPredicate<? super T> predicate;
        /** 订阅关系 */
        Disposable upstream;
        /** 是否已结束 */
        boolean done;

        /**
         * 构造函数
         *
         * @param actual    订阅者
         * @param predicate 过滤条件
         */
        FilterObserver(StreamObserver<? super Boolean> actual, ModelPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        /**
         * 取消订阅事件
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        /**
         * 判断订阅事件是否是取消状态
         *
         * @return true
         */
        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        /**
         * 事件发布完成.
         */
        @Override
        public void onComplete() {
            // Reached only when no item matched, since a match sets done first. An empty source
            // therefore also yields false.
            if (done) {
                return;
            }
            done = true;
            downstream.onNext(false);
            downstream.onComplete();
        }

        /**
         * 事件发布异常
         */
        @Override
        public void onError(Throwable e) {
            // A second terminal signal after a result must not reach downstream, so it goes to the
            // global RxJava error hook.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }

            done = true;
            downstream.onError(e);
        }

        /** 事件消费 */
        @Override
        public void onNext(T model) {
            if (done) {
                return;
            }
            boolean b;

            try {
                b = predicate.test(model);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Otherwise the upstream is cancelled before the error
                // is reported, so no more items arrive.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                // 表示存在满足 test 的事件
                done = true;
                // Upstream is disposed before emitting so it stops producing. The done flag keeps
                // a later onComplete from also sending false.
                upstream.dispose();

                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        /**
         * 被订阅
         *
         * @param d 订阅关系
         */
        @Override
        public void onSubscribe(Disposable d) {
            // Only a subscription that validate accepts is kept. Downstream receives this
            // observer, so disposing it cancels the upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // 持有FilterObserver的引用
                downstream.onSubscribe(FilterObserver.this);
            }
        }
    }
}

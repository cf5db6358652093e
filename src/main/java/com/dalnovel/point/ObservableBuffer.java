/*
 * Groups upstream items into collections of count items and emits each collection downstream. When
 * skip equals count, BufferExactSubscriber keeps one buffer that is emitted and replaced every
 * count items. Otherwise BufferSkipSubscriber opens a new buffer every skip items and keeps the
 * open ones in a queue, so buffers overlap when skip < count and items are dropped when skip >
 * count. Buffers come from bufferSupplier; a throwing or null result ends the stream with onError.
 * On completion, open buffers are flushed before onComplete.
 */
package com.dalnovel.point;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * buffer 操作符主要是周期性地把原始 Observable 转换为一个新的 Observable, 该新的 Observable
 * 每次发送一组值，而不是一个一个发送。
 * ObservableBuffer对象中有三个属性：
 * 1.count,每次收集多少个数据项
 * 2.skip,缓存起始多少项之后重新开一个缓存
 * 3.bufferSupplier,缓存变量提供者
 */
public final class ObservableBuffer<T, U extends Collection<? super T>> extends AbstractUpstreamOperator<T, U> {

    final int count;
    final int skip;
    final Callable<U> bufferSupplier;

    public ObservableBuffer(ObservableSource<T> source,
            int count, int skip, Callable<U> bufferSupplier) {
        super(source);
        this.count = count;
        this.skip = skip;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super U> t) {
        if (skip == count) {
            BufferExactSubscriber<T, U> bes = new BufferExactSubscriber<>(t, count, bufferSupplier);
            // The first buffer is made before subscribing upstream; if the supplier fails,
            // upstream is never subscribed and the error has already gone downstream.
            if (bes.createBuffer()) {
                source.subscribe(bes);
            }
        } else {
            source.subscribe(new BufferSkipSubscriber<>(t, count, skip, bufferSupplier));
        }
    }

    static final class BufferExactSubscriber<T, U extends Collection<? super T>>
            implements StreamObserver<T>, Disposable {
        final StreamObserver<? super U> downstream;
        final int count;
        final Callable<U> bufferSupplier;

        U buffer;
        int index;

        Disposable upstream;

        BufferExactSubscriber(StreamObserver<? super U> actual, int count, Callable<U> bufferSupplier) {
            this.downstream = actual;
            this.count = count;
            this.bufferSupplier = bufferSupplier;
        }

        boolean createBuffer() {
            U b;
            try {
                b = ObjectHelper.requireNonNull(bufferSupplier.call(), "Empty buffer supplied");
            } catch (Throwable t) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                buffer = null;
                // upstream is null only on the first call from subscribeActual, so the error must
                // be delivered through Completions.error instead of disposing.
                if (upstream == null) {
                    Completions.error(t, downstream);
                } else {
                    upstream.dispose();
                    downstream.onError(t);
                }
                return false;
            }

            buffer = b;
            return true;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {

            U b = buffer;
            if (b != null) {
                b.add(t);

                // With count 3, items a, b, c fill the buffer; c raises index to 3, so [a, b, c]
                // is emitted, index resets and a fresh buffer is made. If that supplier call
                // fails, buffer stays null and later items are ignored.
                if (++index >= count) {
                    downstream.onNext(b);

                    index = 0;
                    createBuffer();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            buffer = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            U b = buffer;
            buffer = null;
            // A partial buffer is sent only if non-empty: count 3 with five items emits [1,2,3]
            // then [4,5], while six items emit only two full buffers.
            if (b != null && !b.isEmpty()) {
                downstream.onNext(b);
            }
            downstream.onComplete();
        }

        /**
         * upstream is set only in onSubscribe, so dispose and isDisposed require that onSubscribe
         * has already run.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    static final class BufferSkipSubscriber<T, U extends Collection<? super T>>
            extends AtomicBoolean
            implements StreamObserver<T>, Disposable {
        private static final long serialVersionUID = -8223395059921494546L;

        final StreamObserver<? super U> downstream;
        final int count;
        final int skip;
        final Callable<U> bufferSupplier;

        final ArrayDeque<U> buffers;

        Disposable upstream;

        long index;

        BufferSkipSubscriber(StreamObserver<? super U> actual, int count, int skip, Callable<U> bufferSupplier) {
            this.downstream = actual;
            this.count = count;
            this.skip = skip;
            this.bufferSupplier = bufferSupplier;
            this.buffers = new ArrayDeque<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {

            U b;

            // A long index keeps i % skip correct on very long streams, where an int would
            // overflow.
            long i = index++;

            // With count 2 and skip 3, items 0 and 1 form [0,1], item 2 joins no buffer, items 3
            // and 4 form [3,4], and item 5 is dropped. With skip 1, each item opens a buffer, so
            // they overlap.
            if (i % skip == 0) {
                try {
                    b = ObjectHelper.requireNonNull(bufferSupplier.call(), "The bufferSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                } catch (Throwable e) {
                    // Open buffers are discarded and upstream is cancelled before the error, so no
                    // partial buffer is emitted afterwards.
                    buffers.clear();
                    upstream.dispose();

                    downstream.onError(e);
                    return;
                }

                buffers.offer(b);
            }

            Iterator<U> it = buffers.iterator();

            while (it.hasNext()) {
                U b2 = it.next();

                b2.add(t);
                // The buffer is removed through the iterator before being emitted, so a full
                // buffer never receives further items.
                if (count <= b2.size()) {
                    it.remove();
                    downstream.onNext(b2);
                }
            }

        }

        @Override
        public void onError(Throwable t) {
            buffers.clear();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Every open buffer is emitted oldest first, including partial ones; none can be
            // empty, since each is filled in the same onNext that opens it.
            while (!buffers.isEmpty()) {
                U b = buffers.poll();
                downstream.onNext(b);
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

    }

}

/*
 * Plays a fixed array of sources in sequence to one emitter. The emitter starts the chain by
 * calling its own onComplete, and each source's completion re-enters that method to subscribe the
 * next source. Values and errors pass straight downstream.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to the sources one after another: each completion starts the next, the last one
 * completes the stream, and the first error ends it. The counter keeps a source that completes
 * synchronously from nesting the next subscription.
 */
final class ConcatArrayStream extends ReactiveStream {

    final CategoryCallback[] sources;

    ConcatArrayStream(CategoryCallback[] sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(Emitter observer) {
        // Calling onComplete at index 0 subscribes the first source; an empty array completes
        // downstream at once.
        new ConcatEmitter(observer, sources).onComplete();
    }

    static final class ConcatEmitter extends AtomicInteger implements Emitter<Object> {

        final Emitter<Object> downstream;

        final CategoryCallback[] sources;

        int index;

        @SuppressWarnings("unchecked")
        ConcatEmitter(Emitter downstream, CategoryCallback[] sources) {
            this.downstream = downstream;
            this.sources = sources;
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            // Only the first of overlapping calls runs the loop. A completion that arrives during
            // it only raises the counter, and the loop goes round again instead of recursing. For
            // example, a source that completes inside subscribe raises the count to 2;
            // decrementAndGet then gives 1, and the next source is subscribed in the same loop.
            if (getAndIncrement() != 0) {
                return;
            }
            do {
                if (index == sources.length) {
                    downstream.onComplete();
                    return;
                }
                sources[index++].subscribe(this);
            } while (decrementAndGet() != 0);
        }
    }
}

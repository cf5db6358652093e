/*
 * Debounces a stream: each upstream value replaces the pending one and is delivered through a
 * worker timer only if no newer value arrives within the delay. A counter stamps each value and a
 * timer slot holds the one pending emitter; stale emitters find the counter moved and drop their
 * value. Downstream is wrapped in a SerializedObserver because timer emissions run on the worker
 * while errors and completion arrive from upstream.
 */
package com.dalnovel.point;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits an upstream value only after the given delay has passed without a newer value;
 * on completion the pending value is emitted before the downstream completes.
 *
 * @param <T> the source and result value type
 */
public final class DebounceOperator<T> extends AbstractUpstreamOperator<T, T> {

	final long delay;
	final TimeUnit unit;
	final Scheduler scheduler;

	public DebounceOperator(ObservableSource<T> source, long delay, TimeUnit unit,
			Scheduler scheduler) {
		super(source);
		this.delay = delay;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public void subscribeActual(StreamObserver<? super T> t) {
		source.subscribe(new DebounceSubscriber<T>(new SerializedObserver<T>(t), delay, unit, scheduler.createWorker()));
	}

	static final class DebounceSubscriber<T> implements StreamObserver<T>, Disposable {
		final StreamObserver<? super T> downstream;
		final long delay;
		final AtomicReference<Disposable> timer;
		final TimeUnit unit;
		final Scheduler.Worker worker;

		Disposable upstream;

		/**
		 * Volatile so timer threads compare against the latest stamp written by onNext.
		 */
		volatile long index;

		boolean done;

		DebounceSubscriber(StreamObserver<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker worker) {
			this.downstream = actual;
			this.timer = new AtomicReference<Disposable>();
			this.delay = delay;
			this.unit = unit;
			this.worker = worker;
		}

		void emit(long idx, T value, DebounceEmitter<T> emitter) {
			// With delay 100: A at 0 gets stamp 1, B at 50 gets stamp 2 and cancels A's timer; if
			// A's task still runs, 1 != 2 and nothing is sent, while B is sent at 150.
			if (idx == index) {
				downstream.onNext(value);
				emitter.dispose();
			}
		}

		@Override
		public void dispose() {
			upstream.dispose();
			worker.dispose();
		}

		@Override
		public boolean isDisposed() {
			return worker.isDisposed();
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			if (done) {
				return;
			}

			long idx = index + 1;
			index = idx;

			Disposable d = timer.get();
			if (d != null) {
				d.dispose();
			}

			DebounceEmitter<T> de = new DebounceEmitter<T>(t, idx, this);
			// Schedules only if the slot still holds the emitter read above, so a slot changed
			// meanwhile keeps its occupant and this value is not scheduled.
			if (timer.compareAndSet(d, de)) {
				de.setResource(worker.schedule(de, delay, unit));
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
			worker.dispose();
		}

		@Override
		public void onComplete() {
			if (done) {
				return;
			}
			done = true;

			Disposable d = timer.get();
			if (d != DisposableHelper.DISPOSED) {
				@SuppressWarnings("unchecked")
				DebounceEmitter<T> de = (DebounceEmitter<T>) d;
				if (de != null) {
					// Runs the pending emitter on this thread so the last value is delivered
					// before completion; its fired flag stops a concurrent timer run from sending
					// it twice.
					de.run();
				}

				downstream.onComplete();
				worker.dispose();
			}
		}
	}

	static final class DebounceEmitter<T> extends AtomicReference<Disposable>
	implements Runnable, Disposable {
		private static final long serialVersionUID = 6812032969491025141L;

		final T value;
		final long index;
		final DebounceSubscriber<T> parent;

		final AtomicBoolean fired = new AtomicBoolean();

		DebounceEmitter(T value, long index, DebounceSubscriber<T> parent) {
			this.value = value;
			this.index = index;
			this.parent = parent;
		}

		@Override
		public void run() {
			if (fired.compareAndSet(false, true)) {
				parent.emit(index, value, this);
			}
		}

		public void setResource(Disposable d) {
			DisposableHelper.replace(this, d);
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return get() == DisposableHelper.DISPOSED;
		}
	}

}

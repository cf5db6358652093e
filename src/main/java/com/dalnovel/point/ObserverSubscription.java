/*
 * Delivers one value and then completion to a StreamObserver. After queue fusion, it hands the
 * value over through poll() instead.
 */
package com.dalnovel.point;

/**
 * State values: 2 terminated, 4 disposed, 8 fused and waiting, 16 fused with a value ready,
 * 32 fused value consumed.
 */
public class ObserverSubscription<T> extends AbstractNoOfferQueue<T> {

  private static final long serialVersionUID = -5502432239815349361L;

  protected final StreamObserver<? super T> observer;

  protected T pendingValue;

  public ObserverSubscription(StreamObserver<? super T> observer) {
    this.observer = observer;
  }

  public final void emit(T value) {
    int state = get();
    // 0x36 covers states 2, 4, 16 and 32. Only the initial state 0 or the fused waiting state 8
    // can emit, so a second emit is ignored.
    if ((state & 0x36) != 0) {
      return;
    }

    if (state == 8) {
      pendingValue = value;
      lazySet(16);
    } else {
      lazySet(2);
    }

    StreamObserver<? super T> o = observer;
    o.onNext(value);

    // Completion is skipped if the observer disposed during onNext.
    if (get() != 4) {
      o.onComplete();
    }
  }

  @Override
  public final void clear() {
    lazySet(32);
    pendingValue = null;
  }

  @Override
  public void dispose() {
    set(4);
    pendingValue = null;
  }

  @Override
  public final boolean isDisposed() {
    return get() == 4;
  }

  @Override
  public final boolean isEmpty() {
    return get() != 16;
  }

  @Override
  public final T poll() throws Exception {
    if (get() == 16) {
      T value = pendingValue;
      pendingValue = null;
      lazySet(32);
      return value;
    }
    return null;
  }

  @Override
  public final int requestFusion(int mode) {
    // Only mode bit 2 is accepted. The state then waits for emit to park the value for poll().
    if ((mode & 2) != 0) {
      lazySet(8);
      return 2;
    }
    return 0;
  }
}

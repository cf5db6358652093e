/*
 * Holds a fixed number of disposable slots that can be filled or swapped without locks and
 * disposed together. Once the array is disposed, every slot holds DisposableHelper.DISPOSED, and
 * anything placed later is disposed at once.
 */
package com.dalnovel.point;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

  private static final long serialVersionUID = 2746389416410565408L;

  public DisposableArray(int length) {
    super(length);
  }

  /**
   * Retries compare-and-set until it wins, then disposes the previous occupant. False means the
   * array was already disposed.
   */
  public boolean replace(int index, Disposable disposable) {
    Disposable o;
    do {
      o = get(index);
      if (o == DisposableHelper.DISPOSED) {
        disposable.dispose();
        return false;
      }
    } while (!compareAndSet(index, o, disposable));
    if (o != null) {
      o.dispose();
    }
    return true;
  }

  @Override
  public void dispose() {
    // Slot 0 serves as the disposed flag, so the length must be at least 1. getAndSet makes sure
    // each occupant is disposed by only one caller.
    if (get(0) != DisposableHelper.DISPOSED) {
      for (int i = 0, c = length(); i < c; i++) {
        Disposable dispo = get(i);
        if (dispo != DisposableHelper.DISPOSED) {
          dispo = getAndSet(i, DisposableHelper.DISPOSED);
          if (dispo != DisposableHelper.DISPOSED && dispo != null) {
            dispo.dispose();
          }
        }
      }
    }
  }

  @Override
  public boolean isDisposed() {
    return get(0) == DisposableHelper.DISPOSED;
  }
}

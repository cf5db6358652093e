/*
 * Contract for a source that accepts a SingleObserver2 of T or of a supertype.
 */
package com.dalnovel.point;

public interface Subscribable<T> {

  void subscribe(SingleObserver2<? super T> observer);
}

/*
 * Anything that can hand out an Observable of T through getSource.
 */
package com.dalnovel.point;

/**
 * @param <T>
 */
public interface ObservableSupplier<T> {

    Observable<T> getSource();

}

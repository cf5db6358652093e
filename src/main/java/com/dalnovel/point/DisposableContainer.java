/*
 * Declares only the three operations; storage, threading and the meaning of the boolean results
 * belong to the implementing classes.
 */
package com.dalnovel.point;

/**
 * A holder of Disposables: add keeps one (or disposes it when the holder is already disposed),
 * remove takes one out and disposes it, delete takes one out without disposing it.
 */
public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}

package com.dalnovel.base.net.retrofit;

/**
 * Observer of a server call used by the category screens; it handles replies as BaseObserver does.
 */
public abstract class NetObserver<T> extends BaseObserver<T> {
}

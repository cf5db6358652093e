package com.dalnovel.base.net.retrofit;

/**
 * Observer of a server call used by the live-chat screen; it handles replies as BaseObserver does.
 */
public abstract class ResponseObserver<T> extends BaseObserver<T> {
}

/*
 * Keeps a value the caller fixes at construction, which onSucceed or onError can read back through
 * getLocalParam; null is accepted.
 */
package com.dalnovel.base.net.retrofit;

/**
 * BaseObserver that keeps a value of the caller's (the page, the id asked for...) for its callbacks.
 */
public abstract class LocalParamObserver<T, P> extends BaseObserver<T> {
    private final P localParam;

    public LocalParamObserver(P localParam) {
        this.localParam = localParam;
    }

    public P getLocalParam() {
        return localParam;
    }
}

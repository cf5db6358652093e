package com.dalnovel.point;

/**
 * 为 ReactiveStream 的接收者提供支持。
 *
 */
public interface ResultObserver<T> {

    /**
     * 提供 Disposable 的原始订阅事件。
     */
    void onSubscribe(Disposable disposable);

    /**
     * 提供从项目序列计算的值。
     */
    void onSuccess(T value);

    /**
     * 通知接收者发生错误。
     */
    void onError(Throwable error);

    /**
     * 通知接收者成功地完成了它的操作。
     */
    void onComplete();
}
